// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

public class MutableComponent implements Component {
    /**
     * Holds plain text only, with no style or siblings.
     */
    private final StringBuilder text;

    MutableComponent(String text) { this.text = new StringBuilder(text); }

    public MutableComponent append(Component other) { return append(other.getString()); }

    public MutableComponent append(String other) {
        text.append(other);
        return this;
    }

    public String getString() { return text.toString(); }
}
