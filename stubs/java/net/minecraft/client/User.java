// Stand-in for Minecraft 1.18.2 (host): the signed-in user.
package net.minecraft.client;

public class User {
    private final String name;
    private final String uuid;

    public User(String name, String uuid) {
        this.name = name;
        this.uuid = uuid;
    }

    public String m_92546_() { return name; }

    /** The uuid without dashes. */
    public String m_92545_() { return uuid; }
}
