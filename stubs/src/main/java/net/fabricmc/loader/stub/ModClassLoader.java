// Stand-in for Fabric Loader's class loader: the system class loader, defines classes with the mods' mixins applied.
package net.fabricmc.loader.stub;

import com.google.gson.*;
import java.io.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class ModClassLoader extends ClassLoader {
    private static final List<String> PARENT_FIRST = List.of("java.", "jdk.", "sun.", "com.sun.", "org.spongepowered.",
            "org.objectweb.asm.", "com.google.", "net.fabricmc.loader.");
    private static IMixinTransformer transformer;
    private static boolean modsInitialized;

    public ModClassLoader(ClassLoader parent) {
        super(parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (PARENT_FIRST.stream().anyMatch(name::startsWith)) {
            return getParent().loadClass(name);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            return loaded != null ? loaded : findClass(name);
        }
    }

    @Override
    protected Class<?> findClass(String name) throws ClassNotFoundException {
        byte[] bytes = mixinTransformer().transformClassBytes(name, name, classBytes(name));
        if (bytes == null) {
            throw new ClassNotFoundException(name);
        }
        return defineClass(name, bytes, 0, bytes.length);
    }

    /** A class's bytes from the class path, or null when it has none. */
    static byte[] classBytes(String name) {
        try (InputStream in = ModClassLoader.class.getClassLoader().getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static synchronized IMixinTransformer mixinTransformer() {
        if (transformer == null) {
            MixinBootstrap.init();
            try {
                for (JsonObject mod : mods()) {
                    mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
                }
                Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
                gotoPhase.setAccessible(true);
                gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
                gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            } catch (ReflectiveOperationException | IOException e) {
                throw new IllegalStateException(e);
            }
            transformer = MixinServiceStub.transformerFactory.createTransformer();
        }
        return transformer;
    }

    private static List<JsonObject> mods() throws IOException {
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(ModClassLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                mods.add(new JsonParser().parse(reader).getAsJsonObject());
            }
        }
        return mods;
    }

    /** Creates the main entrypoints of every mod and calls their onInitialize, once per JVM, as the game's start does. */
    public static synchronized void initializeMods() {
        if (modsInitialized) {
            return;
        }
        modsInitialized = true;
        try {
            for (JsonObject mod : mods()) {
                for (JsonElement main : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                    Object initializer = Class.forName(main.getAsString(), true, getSystemClassLoader()).getConstructor().newInstance();
                    initializer.getClass().getMethod("onInitialize").invoke(initializer);
                }
            }
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
