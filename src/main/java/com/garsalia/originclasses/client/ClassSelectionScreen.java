/*
 * Shows a full-screen picker with one card per PlayerClass constant, each listing that class's
 * passives, primary and secondary ability names and cooldowns, plus a button that sends a
 * ClassSelectPayload carrying the class id and then closes the screen. method_25426 stores the
 * card size and gap in fields and adds the buttons. method_25394 reuses those fields and repeats
 * the same startX and cardY formulas every frame, so the painted cards line up with the buttons
 * only while both formulas stay identical. Hovering a card sets hoveredClass, which drives the
 * description line under the cards.
 */
package com.garsalia.originclasses.client;

import com.garsalia.originclasses.network.ModNetworking;
import com.garsalia.originclasses.playerclass.PlayerClass;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class ClassSelectionScreen extends class_437 {

    /**
     * Card size and gap are written in method_25426 and read by method_25394; they stay 0 until
     * method_25426 has run.
     */
    private int cardWidth;
    private int cardHeight;
    private int cardGap;
    /**
     * Rebuilt every frame: it is reset to null, then set to the card under the mouse, so it is
     * null whenever the pointer is outside every card.
     */
    private PlayerClass hoveredClass = null;

    public ClassSelectionScreen() {
        super(class_2561.method_43470("Select Your Class"));
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        PlayerClass[] classes = PlayerClass.values();

        // Calculate card dimensions to fill the screen nicely
        int padding = 20;
        // Width is split evenly between the classes after padding and gaps, and each card is
        // capped at 120. For a 480-wide screen with four classes, 440 is available and (440 - 3*6)
        // / 4 = 105, so cards are 105 wide; a height of 240 gives min(160, 180) = 160.
        int availableWidth = this.field_22789 - padding * 2;
        cardGap = 6;
        cardWidth = Math.min(120, (availableWidth - (classes.length - 1) * cardGap) / classes.length);
        cardHeight = Math.min(160, this.field_22790 - 60);

        // Centres the row. With the numbers above the row is 4*105 + 3*6 = 438 wide, so startX =
        // (480 - 438) / 2 = 21, and cardY = (240 - 160) / 2 + 5 = 45. The extra 5 pushes the cards
        // down, below the title drawn at cardY - 16.
        int totalWidth = classes.length * cardWidth + (classes.length - 1) * cardGap;
        int startX = (this.field_22789 - totalWidth) / 2;
        int cardY = (this.field_22790 - cardHeight) / 2 + 5;

        for (int i = 0; i < classes.length; i++) {
            PlayerClass playerClass = classes[i];
            int x = startX + i * (cardWidth + cardGap);

            // Each button is inset 3 on each side and placed 24 above the card's bottom edge, 18
            // tall; with cardY 45 and height 160 it spans y 181 to 199. The lambda captures this
            // iteration's playerClass, so each button sends its own class id, and the payload is
            // sent before method_25419 closes the screen.
            class_4185 btn = class_4185.method_46430(
                            class_2561.method_43470(playerClass.getDisplayName()),
                            button -> {
                                ClientPlayNetworking.send(new ModNetworking.ClassSelectPayload(playerClass.getId()));
                                this.method_25419();
                            }
                    )
                    .method_46434(x + 3, cardY + cardHeight - 24, cardWidth - 6, 18)
                    .method_46431();

            this.method_37063(btn);
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The opaque black background is drawn first, so the cards and text paint over it.
        context.method_25294(0, 0, this.field_22789, this.field_22790, 0xFF000000);

        PlayerClass[] classes = PlayerClass.values();
        int totalWidth = classes.length * cardWidth + (classes.length - 1) * cardGap;
        int startX = (this.field_22789 - totalWidth) / 2;
        int cardY = (this.field_22790 - cardHeight) / 2 + 5;

        // Title
        context.method_27534(
                this.field_22793,
                class_2561.method_43470("Choose Your Class")
                        .method_27695(class_124.field_1065, class_124.field_1067),
                this.field_22789 / 2,
                cardY - 16,
                0xFFD700
        );

        // Render a card for each class
        hoveredClass = null;
        for (int i = 0; i < classes.length; i++) {
            PlayerClass pc = classes[i];
            int x = startX + i * (cardWidth + cardGap);

            // Check hover
            boolean hovered = mouseX >= x && mouseX <= x + cardWidth
                    && mouseY >= cardY && mouseY <= cardY + cardHeight;

            // Bounds are inclusive on both ends, so the pixel at x + cardWidth still counts; the
            // 6-pixel gap keeps two neighbouring cards from matching at once.
            if (hovered) hoveredClass = pc;

            // Card background
            int bgColor = hovered ? 0xFF2A2A40 : 0xFF1A1A2E;
            // A hovered card gets a lighter fill and a white border in place of its class colour.
            int borderColor = hovered ? 0xFFFFFFFF : getClassColor(pc);
            context.method_25294(x, cardY, x + cardWidth, cardY + cardHeight, bgColor);

            // Card border
            context.method_25294(x, cardY, x + cardWidth, cardY + 1, borderColor);
            // The border is four 1-pixel strips drawn over the fill: top, bottom, left and right.
            context.method_25294(x, cardY + cardHeight - 1, x + cardWidth, cardY + cardHeight, borderColor);
            context.method_25294(x, cardY, x + 1, cardY + cardHeight, borderColor);
            context.method_25294(x + cardWidth - 1, cardY, x + cardWidth, cardY + cardHeight, borderColor);

            // Card content
            int textX = x + 4;
            // cy is a running y cursor. Each row advances it by its own height: 12 after the name,
            // 10 per text line, and 3 or 4 around separators. Inserting a row therefore shifts
            // everything below it.
            int cy = cardY + 4;

            // Class name header
            context.method_27534(
                    this.field_22793,
                    class_2561.method_43470(pc.getDisplayName())
                            .method_27695(getClassFormatting(pc), class_124.field_1067),
                    x + cardWidth / 2,
                    cy,
                    getClassColor(pc)
            );
            cy += 12;

            // Separator line
            context.method_25294(x + 4, cy, x + cardWidth - 4, cy + 1, 0xFF444466);
            cy += 4;

            // Passives header
            context.method_27535(
                    this.field_22793,
                    class_2561.method_43470("Passives:").method_27695(class_124.field_1080, class_124.field_1067),
                    textX, cy, 0xAAAAAA
            );
            cy += 10;

            // Passives list
            for (String passive : pc.getPassives()) {
                // Truncate if needed
                String displayText = passive;
                // Drops one trailing character at a time until the text fits in cardWidth - 14
                // pixels, but never below 4 characters; any shortened text then gets ".."
                // appended. For example, with cardWidth 105 the limit is 91 pixels.
                while (this.field_22793.method_1727(displayText) > cardWidth - 14 && displayText.length() > 4) {
                    displayText = displayText.substring(0, displayText.length() - 1);
                }
                if (!displayText.equals(passive)) {
                    displayText += "..";
                }
                context.method_27535(
                        this.field_22793,
                        class_2561.method_43470(" " + displayText).method_27692(class_124.field_1060),
                        textX, cy, 0x55FF55
                );
                cy += 10;
            }

            cy += 3;
            // Separator
            context.method_25294(x + 4, cy, x + cardWidth - 4, cy + 1, 0xFF444466);
            cy += 4;

            // Primary Ability header
            context.method_27535(
                    this.field_22793,
                    class_2561.method_43470("Primary:").method_27695(class_124.field_1075, class_124.field_1067),
                    textX, cy, 0x55FFFF
            );
            cy += 10;

            // Ability name
            context.method_27535(
                    this.field_22793,
                    class_2561.method_43470(" " + pc.getAbilityName()).method_27692(class_124.field_1068),
                    textX, cy, 0xFFFFFF
            );
            cy += 10;

            // Cooldown info
            context.method_27535(
                    this.field_22793,
                    class_2561.method_43470(" CD: " + pc.getCooldownSeconds() + "s (R)").method_27692(class_124.field_1054),
                    textX, cy, 0xFFFF55
            );
            cy += 12;

            // Secondary Ability header
            context.method_27535(
                    this.field_22793,
                    class_2561.method_43470("Secondary:").method_27695(class_124.field_1075, class_124.field_1067),
                    textX, cy, 0x55FFFF
            );
            cy += 10;

            // Ability name
            context.method_27535(
                    this.field_22793,
                    class_2561.method_43470(" " + pc.getSecondaryAbilityName()).method_27692(class_124.field_1068),
                    textX, cy, 0xFFFFFF
            );
            cy += 10;

            // Cooldown info
            context.method_27535(
                    this.field_22793,
                    class_2561.method_43470(" CD: " + pc.getSecondaryCooldownSeconds() + "s (G)").method_27692(class_124.field_1054),
                    textX, cy, 0xFFFF55
            );
        }

        // Hovered class description at the bottom
        if (hoveredClass != null) {
            // Drawn centred 6 pixels below the cards, only while a card is hovered, using that
            // class's primary ability description.
            int tooltipY = cardY + cardHeight + 6;
            context.method_27534(
                    this.field_22793,
                    class_2561.method_43470(hoveredClass.getAbilityDesc())
                            .method_27692(class_124.field_1080),
                    this.field_22789 / 2,
                    tooltipY,
                    0xAAAAAA
            );
        }

        // Render buttons
        super.method_25394(context, mouseX, mouseY, delta);
    }

    /**
     * Replaces the default background with nothing: Screen.render calls this before the buttons,
     * after render has painted the opaque black background and the cards.
     */
    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
    }

    @Override
    public boolean method_25421() {
        return false;
    }


    // ──────────────────────────────────────────────
    // Helpers
    // ──────────────────────────────────────────────

    private int getClassColor(PlayerClass playerClass) {
        // This switch expression has no default, so it must cover every PlayerClass constant.
        // Adding a constant makes this method and getClassFormatting fail to compile until each
        // gets a case. The values are ARGB with full alpha.
        return switch (playerClass) {
            case WARRIOR -> 0xFFFF5555; // Red
            case ARCHER -> 0xFF55FF55; // Green
            case MAGE -> 0xFF8855FF; // Purple
            case ASSASSIN -> 0xFFAA00AA; // Dark Purple
        };
    }

    /**
     * The card header gets both this formatting and the colour from getClassColor.
     */
    private class_124 getClassFormatting(PlayerClass playerClass) {
        return switch (playerClass) {
            case WARRIOR -> class_124.field_1061;
            case ARCHER -> class_124.field_1060;
            case MAGE -> class_124.field_1076;
            case ASSASSIN -> class_124.field_1064;
        };
    }
}
