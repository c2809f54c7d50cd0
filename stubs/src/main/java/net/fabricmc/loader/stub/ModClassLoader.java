// Stand-in for Fabric Loader's class loader, which applies the mods' mixins.
package net.fabricmc.loader.stub;

import com.google.gson.Gson;
import java.io.*;
import java.net.URL;
import java.util.*;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class ModClassLoader extends ClassLoader {
	private static final List<String> PARENT_FIRST = List.of("java.", "jdk.", "sun.", "com.sun.", "org.spongepowered.",
			"org.objectweb.asm.", "com.google.", "net.fabricmc.loader.");
	private static IMixinTransformer transformer;

	/**
	 * Reads mixins and entrypoints only as plain strings; Fabric Loader's fabric.mod.json also
	 * allows object entries, which Gson cannot read into these lists.
	 */
	static class ModJson {
		List<String> mixins;
		Map<String, List<String>> entrypoints;
	}

	public ModClassLoader(ClassLoader parent) { super(parent); }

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
			mods().forEach(mod -> mod.mixins.forEach(Mixins::addConfiguration));
			try {
				var gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
				gotoPhase.setAccessible(true);
				gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
				gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
			transformer = MixinServiceStub.transformerFactory.createTransformer();
		}
		return transformer;
	}

	private static List<ModJson> mods() {
		List<ModJson> mods = new ArrayList<>();
		try {
			for (URL url : Collections.list(ModClassLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
				try (Reader reader = new InputStreamReader(url.openStream())) {
					mods.add(new Gson().fromJson(reader, ModJson.class));
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return mods;
	}

	public static void initializeMods() {
		try {
			for (ModJson mod : mods()) {
				for (String main : mod.entrypoints.get("main")) {
					Object initializer = Class.forName(main, true, getSystemClassLoader()).getConstructor().newInstance();
					initializer.getClass().getMethod("onInitialize").invoke(initializer);
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
