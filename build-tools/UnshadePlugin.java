// Build tool: the served kotlin-parcelize-compiler is built for the embeddable compiler (IntelliJ classes
// under org/jetbrains/kotlin/com/intellij), while kotlin-maven-plugin runs the plain compiler (com/intellij).
// This copies the plugin jar with those references moved back: java UnshadePlugin.java <in.jar> <out.jar>
import java.io.FileOutputStream;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

public class UnshadePlugin {
  private static final String SHADED = "org/jetbrains/kotlin/com/intellij/";

  public static void main(String[] args) throws Exception {
    Remapper remapper = new Remapper() {
      @Override public String map(String name) {
        return name.startsWith(SHADED) ? name.substring("org/jetbrains/kotlin/".length()) : name;
      }
    };
    try (JarFile in = new JarFile(args[0]);
        JarOutputStream out = new JarOutputStream(new FileOutputStream(args[1]))) {
      for (Enumeration<JarEntry> entries = in.entries(); entries.hasMoreElements(); ) {
        JarEntry entry = entries.nextElement();
        byte[] bytes = in.getInputStream(entry).readAllBytes();
        if (entry.getName().endsWith(".class")) {
          ClassWriter writer = new ClassWriter(0);
          new ClassReader(bytes).accept(new ClassRemapper(writer, remapper), 0);
          bytes = writer.toByteArray();
        }
        out.putNextEntry(new JarEntry(entry.getName()));
        out.write(bytes);
      }
    }
  }
}
