// Stand-in for Minecraft's ServerPlayerEntity: the player on the integrated server. Chat lines
// are printed; the action bar is printed when its text changes.
package net.minecraft;

import net.minecraft.client.main.Main;
import net.minecraft.server.MinecraftServer;

import java.util.UUID;

public class class_3222 extends class_1657 {
    public final MinecraftServer server;
    private String actionBar = "";

    public class_3222(MinecraftServer server, UUID uuid) {
        super(server.world, "Player", uuid);
        this.server = server;
    }

    public class_3218 method_51469() { return (class_3218) world; }

    public void method_7353(class_2561 message, boolean overlay) {
        String text = message.getString().replaceAll("§.", "");
        if (!overlay) Main.out.println("[chat] " + text);
        else if (!text.equals(actionBar)) Main.out.println("[actionbar] " + (actionBar = text));
    }

    // The stand-in keeps no vanilla data of its own in the player's saved compound.
    @Override
    public void method_5652(class_2487 nbt) {
    }

    @Override
    public void method_5749(class_2487 nbt) {
    }
}
