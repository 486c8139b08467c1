/*
 * Fixed catalogue of the four playable classes, each carrying a display name, an icon, a lookup
 * id, passive descriptions and two abilities with a name, a description and a cooldown in seconds.
 * The tick getters turn those cooldowns into game ticks at 20 per second. fromId maps a stored id
 * string back to its constant; PlayerClassData uses it when reading saved data.
 */
package com.garsalia.originclasses.playerclass;

public enum PlayerClass {
    /**
     * Constructor arguments, in order: display name, icon, id, passives, then the primary
     * ability's name, description and cooldown in seconds, then the same three for the secondary
     * ability. For WARRIOR that gives a 60 s primary and a 40 s secondary.
     */
    WARRIOR(
        "Warrior", "\u2694", "warrior",
        new String[]{"+20% melee damage", "-10% movement speed", "Knockback resistance"},
        "Battle Cry", "Damaging shout that knocks back nearby enemies",
        60, "Shield Wall", "Frontal shockwave that pushes back enemies", 40
    ),
    ARCHER(
        "Archer", "\ud83c\udff9", "archer",
        new String[]{"+30% bow damage", "Faster bow draw", "Bonus headshot damage"},
        "Rain of Arrows", "Shoots multiple slowness arrows in a cone",
        45, "Volley Shot", "Rapid-fire flaming arrows in a line", 35
    ),
    MAGE(
        "Mage", "\ud83d\udd2e", "mage",
        new String[]{"+30% magic damage", "+50% mana regeneration", "-20% armor"},
        "Arcane Burst", "Small explosion (no block damage)",
        70, "Frost Nova", "Freezes and slows nearby enemies for 3s", 50
    ),
    ASSASSIN(
        "Assassin", "\ud83d\udde1", "assassin",
        new String[]{"+40% backstab damage", "Permanent Speed I", "Reduced armor"},
        "Shadow Step", "Teleport behind nearest enemy + 3s invisibility",
        50, "Smoke Bomb", "Blind nearby enemies and gain speed", 45
    );

    private final String displayName;
    private final String icon;
    /**
     * This id is the value written to NBT and matched by fromId, so renaming one makes previously
     * saved data for that class load with no class.
     */
    private final String id;
    private final String[] passives;
    private final String abilityName;
    private final String abilityDesc;
    private final int cooldownSeconds;
    private final String secondaryAbilityName;
    private final String secondaryAbilityDesc;
    private final int secondaryCooldownSeconds;

    PlayerClass(String displayName, String icon, String id, String[] passives,
                String abilityName, String abilityDesc, int cooldownSeconds,
                String secondaryAbilityName, String secondaryAbilityDesc, int secondaryCooldownSeconds) {
        this.displayName = displayName;
        this.icon = icon;
        this.id = id;
        this.passives = passives;
        this.abilityName = abilityName;
        this.abilityDesc = abilityDesc;
        this.cooldownSeconds = cooldownSeconds;
        this.secondaryAbilityName = secondaryAbilityName;
        this.secondaryAbilityDesc = secondaryAbilityDesc;
        this.secondaryCooldownSeconds = secondaryCooldownSeconds;
    }

    public String getDisplayName() { return displayName; }
    public String getIcon() { return icon; }
    public String getId() { return id; }
    /**
     * Returns the array itself, so a caller that writes into it changes the constant for everyone.
     */
    public String[] getPassives() { return passives; }
    public String getAbilityName() { return abilityName; }
    public String getAbilityDesc() { return abilityDesc; }
    public int getCooldownSeconds() { return cooldownSeconds; }
    /**
     * Converts at 20 ticks per second: WARRIOR's 60 s becomes 1200 ticks, the value startCooldown
     * stores.
     */
    public int getCooldownTicks() { return cooldownSeconds * 20; }
    public String getSecondaryAbilityName() { return secondaryAbilityName; }
    public String getSecondaryAbilityDesc() { return secondaryAbilityDesc; }
    public int getSecondaryCooldownSeconds() { return secondaryCooldownSeconds; }
    /**
     * For example, MAGE's 50 s secondary becomes 1000 ticks.
     */
    public int getSecondaryCooldownTicks() { return secondaryCooldownSeconds * 20; }

    /**
     * The match ignores case, so "MAGE" and "Mage" both resolve to MAGE; an unknown or null id
     * falls through and returns null.
     */
    public static PlayerClass fromId(String id) {
        for (PlayerClass pc : values()) {
            if (pc.id.equalsIgnoreCase(id)) return pc;
        }
        return null;
    }
}
