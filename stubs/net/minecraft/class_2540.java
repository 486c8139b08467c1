// Stand-in for Minecraft's PacketByteBuf: the bytes a payload is written to and read back from.
package net.minecraft;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

public class class_2540 {
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private DataInputStream reading;

    public class_2540 method_10814(String string) {
        try {
            new DataOutputStream(written).writeUTF(string);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    public String method_19772() {
        try {
            // Reads see only the bytes written before the first read.
            if (reading == null) reading = new DataInputStream(new ByteArrayInputStream(written.toByteArray()));
            return reading.readUTF();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
