// Stand-in for rosjava's message runtime (served by no registry here): messages from _DEFINITION.
package org.ros.internal.message;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.*;
import java.nio.*;
import java.util.*;

public class MessageFactory implements InvocationHandler {
  /**
   * Only these primitive types get defaults, unlike rosjava's runtime, which handles every ROS
   * primitive and arrays. Here any other type name, such as int32 or uint8[], is taken as a
   * message type, and newFromType throws IllegalArgumentException for it. A time field becomes a
   * Long rather than rosjava's Time.
   */
  private static final Map<String, Object> DEFAULTS =
      Map.of("bool", false, "uint8", (byte) 0, "uint32", 0, "float64", 0.0, "string", "", "time", 0L);
  private final Map<String, Object> values = new LinkedHashMap<>();

  private MessageFactory(String type, String definition) {
    for (String line : definition.replaceAll("#.*", "").split("\n")) {
      String[] f = line.trim().split("\\s+");
      if (f.length < 2 || line.contains("=")) continue;
      String name = "";
      for (String part : f[1].split("_")) name += Character.toUpperCase(part.charAt(0)) + part.substring(1);
      values.put(name, DEFAULTS.containsKey(f[0]) ? DEFAULTS.get(f[0])
          : newFromType(f[0].equals("Header") ? "std_msgs/Header" : f[0].contains("/") ? f[0]
              : type.substring(0, type.indexOf('/') + 1) + f[0]));
    }
  }

  public static Message newFromType(String type) {
    try {
      Class<?> c = Class.forName(type.replace('/', '.'));
      MessageFactory h = new MessageFactory(type, (String) c.getField("_DEFINITION").get(null));
      return (Message) Proxy.newProxyInstance(c.getClassLoader(), new Class<?>[] {c}, h);
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException("unknown message type " + type, e);
    }
  }

  public Object invoke(Object proxy, Method m, Object[] args) throws Exception {
    if (m.getDeclaringClass() == Object.class) return m.invoke(values, args);
    String key = m.getName().substring(3);
    return args == null ? values.get(key) : values.put(key, args[0]);
  }

  private static Map<String, Object> values(Message message) {
    return ((MessageFactory) Proxy.getInvocationHandler(message)).values;
  }

  public static byte[] serialize(Message message) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    for (Object v : values(message).values()) {
      byte[] s = v instanceof Message ? serialize((Message) v) : v.toString().getBytes(UTF_8);
      ByteBuffer b = ByteBuffer.allocate(8 + s.length).order(ByteOrder.LITTLE_ENDIAN);
      if (v instanceof Message) b.put(s);
      else if (v instanceof Boolean) b.put((byte) ((Boolean) v ? 1 : 0));
      else if (v instanceof Byte) b.put((Byte) v);
      else if (v instanceof Integer) b.putInt((Integer) v);
      else if (v instanceof Double) b.putDouble((Double) v);
      else if (v instanceof Long) b.putLong((Long) v);
      else b.putInt(s.length).put(s);
      out.write(b.array(), 0, b.position());
    }
    return out.toByteArray();
  }

  public static Message deserialize(String type, byte[] bytes) {
    return read(newFromType(type), ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN));
  }

  private static Message read(Message message, ByteBuffer in) {
    for (Map.Entry<String, Object> f : values(message).entrySet()) {
      Object v = f.getValue();
      if (v instanceof Message) read((Message) v, in);
      else if (v instanceof Boolean) f.setValue(in.get() != 0);
      else if (v instanceof Byte) f.setValue(in.get());
      else if (v instanceof Integer) f.setValue(in.getInt());
      else if (v instanceof Double) f.setValue(in.getDouble());
      else if (v instanceof Long) f.setValue(in.getLong());
      else {
        byte[] s = new byte[in.getInt()];
        in.get(s);
        f.setValue(new String(s, UTF_8));
      }
    }
    return message;
  }
}
