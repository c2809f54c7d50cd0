// Stand-in for Fabric Loader's Mixin service.
package net.fabricmc.loader.stub;

import java.io.InputStream;
import java.net.URL;
import java.util.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.*;

public class MixinServiceStub extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
	static IMixinTransformerFactory transformerFactory;
	private final Map<IPropertyKey, Object> properties = new HashMap<>();

	private record Key(String name) implements IPropertyKey {
	}

	@Override
	public void offer(IMixinInternal internal) {
		if (internal instanceof IMixinTransformerFactory factory) { transformerFactory = factory; }
		super.offer(internal);
	}

	@Override
	public String getName() { return "Fabric Loader stand-in"; }
	@Override
	public boolean isValid() { return true; }
	@Override
	public IClassProvider getClassProvider() { return this; }
	@Override
	public IClassBytecodeProvider getBytecodeProvider() { return this; }
	@Override
	public ITransformerProvider getTransformerProvider() { return null; }
	@Override
	public IClassTracker getClassTracker() { return null; }
	@Override
	public IMixinAuditTrail getAuditTrail() { return null; }
	@Override
	public Collection<String> getPlatformAgents() { return List.of("org.spongepowered.asm.launch.platform.MixinPlatformAgentDefault"); }
	@Override
	public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
	@Override
	public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }
	@Override
	public URL[] getClassPath() { return new URL[0]; }
	@Override
	public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
	@Override
	public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException { return Class.forName(name, initialize, ClassLoader.getSystemClassLoader()); }
	@Override
	public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException { return findClass(name, initialize); }
	@Override
	public ClassNode getClassNode(String name) throws ClassNotFoundException { return getClassNode(name, true, 0); }
	@Override
	public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException { return getClassNode(name, runTransformers, 0); }

	@Override
	public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException {
		// runTransformers is ignored: the bytes always come straight from the class path, while
		// Mixin's bytecode provider contract asks for transformed bytes when it is true.
		byte[] bytes = ModClassLoader.classBytes(name);
		if (bytes == null) { throw new ClassNotFoundException(name); }
		ClassNode node = new ClassNode();
		new ClassReader(bytes).accept(node, readerFlags);
		return node;
	}

	@Override
	public IPropertyKey resolveKey(String name) { return new Key(name); }
	@Override
	public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
	@Override
	public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) properties.getOrDefault(key, defaultValue); }

	@Override
	public String getPropertyString(IPropertyKey key, String defaultValue) {
		Object value = properties.get(key);
		return value != null ? value.toString() : defaultValue;
	}
}
