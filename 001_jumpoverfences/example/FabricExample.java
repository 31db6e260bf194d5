// Starts the Fabric part in the stand-in game; each jump ends with the line LivingEntityMixin
// injects at the end of jumpFromGround. See README for the command.
import com.ralrorix.jumpoverfences.callback.PlayerJumpCallback;

import net.fabricmc.loader.impl.FabricLauncher;

public class FabricExample {
    public static void main(String[] args) throws Exception {
        FabricLauncher.run(args, player -> PlayerJumpCallback.EVENT.invoker().jump(player));
    }
}
