// Stand-in for Minecraft.
package net.minecraft.world.item;

public class ItemStack {
    private final String item;
    private final int count;

    public ItemStack(String item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean isEmpty() {
        return count <= 0;
    }

    public String getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }
}
