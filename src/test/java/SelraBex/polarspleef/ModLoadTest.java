package SelraBex.polarspleef;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cobblemon.mod.common.entity.pokeball.EmptyPokeBallEntity;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import net.minecraft.class_2168;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class ModLoadTest {
    @Test
    void startingTheServerLoadsTheModThroughFabricModJson() {
        class_2168 op = new class_2168(4);
        new MinecraftServer().commandManager.execute(op, "polarspleef disable");
        assertEquals(List.of("<red>Spleef is already disabled!"), op.messages);
        List<String> handlers = Arrays.stream(EmptyPokeBallEntity.class.getDeclaredMethods()).map(Method::getName).toList();
        System.out.println(handlers);
        assertTrue(handlers.stream().anyMatch(name -> name.endsWith("onHitBlock")));
        assertTrue(handlers.stream().anyMatch(name -> name.endsWith("onTick")));
    }
}
