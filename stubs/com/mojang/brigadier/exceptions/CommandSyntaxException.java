// Stand-in for Brigadier's CommandSyntaxException: a command failed to parse or run.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    /**
     * Brigadier's constructors take an exception type and a Message, not a plain string.
     */
    public CommandSyntaxException(String message) { super(message); }
}
