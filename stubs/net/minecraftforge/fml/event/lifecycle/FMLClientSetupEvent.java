// Stand-in for Forge's FMLClientSetupEvent, posted on a client only.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent {
}
