// Stand-in for the host's Style.
package net.minecraft.network.chat;

public class Style {

    private final Integer color;

    Style(Integer color) {
        this.color = color;
    }

    public Style withColor(int color) {
        return new Style(color);
    }

    /**
     * An Integer here; Minecraft's Style gives a TextColor.
     */
    public Integer getColor() {
        return color;
    }
}
