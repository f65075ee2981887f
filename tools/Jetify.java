// Build step (run by tools/android-res.sh with `java tools/Jetify.java DIR`): what Android's Jetifier does for
// the one support-library AAR the app uses, ARouter 1.5.2. Its classes name android.support.v4 types; with
// AndroidX, a Gradle build rewrites those names to their AndroidX twins, so that ARouter starts activities
// through androidx ActivityCompat and hands arguments to androidx Fragments. This rewrites the same names in
// the constant pool of every class file under DIR (names live only there, so nothing else moves).
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public class Jetify {
    /**
     * Keys and values are internal names with slashes, matched as plain substrings, so descriptors
     * such as "Landroid/support/v4/app/Fragment;" are renamed too. The annotation entry is a
     * package prefix, so every type under it moves.
     */
    static final Map<String, String> NAMES = Map.of(
            "android/support/v4/app/Fragment", "androidx/fragment/app/Fragment",
            "android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat",
            "android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat",
            "android/support/annotation/", "androidx/annotation/");

    public static void main(String[] args) throws IOException {
        List<Path> classes;
        // Files.walk holds directory handles until it is closed. The paths are collected before
        // any file is rewritten.
        try (Stream<Path> s = Files.walk(Path.of(args[0]))) {
            classes = s.filter(p -> p.toString().endsWith(".class")).toList();
        }
        for (Path p : classes) {
            byte[] in = Files.readAllBytes(p);
            byte[] out = rewrite(in);
            // When rewrite returns null the file is not written, so classes without support names
            // keep their bytes and timestamps.
            if (out != null) Files.write(p, out);
        }
    }

    /** The class file with its Utf8 constants renamed, or null when none names a support type. */
    static byte[] rewrite(byte[] bytes) throws IOException {
        DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(bytes));
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(buf);
        out.writeInt(in.readInt());        // magic
        out.writeInt(in.readInt());        // minor, major
        // constant_pool_count is one more than the number of slots, because indices start at 1;
        // the loop runs from 1 for that reason.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        boolean changed = false;
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                // Tag 1 is a Utf8 constant. readUTF and writeUTF use the same two-byte length and
                // modified UTF-8 as the class format, so the length is recomputed. For example,
                // "android/support/v4/app/Fragment" (31 chars) becomes
                // "androidx/fragment/app/Fragment" (30).
                case 1 -> {
                    String s = in.readUTF(), t = s;
                    for (Map.Entry<String, String> e : NAMES.entrySet()) t = t.replace(e.getKey(), e.getValue());
                    changed |= !t.equals(s);
                    out.writeUTF(t);
                }
                // These are the Integer, Float, field, method, interface-method, NameAndType,
                // Dynamic and InvokeDynamic entries, each four bytes long.
                case 3, 4, 9, 10, 11, 12, 17, 18 -> out.writeInt(in.readInt());
                // Long and Double take two pool slots, so the extra i++ keeps the count in step.
                case 5, 6 -> { out.writeLong(in.readLong()); i++; }
                // These are the Class, String, MethodType, Module and Package entries, each a
                // two-byte index.
                case 7, 8, 16, 19, 20 -> out.writeShort(in.readUnsignedShort());
                // A MethodHandle entry holds a one-byte kind followed by a two-byte index.
                case 15 -> { out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); }
                // Without knowing an entry's length, no later byte can be located, so the file is
                // not rewritten at all.
                default -> throw new IOException("unknown constant tag " + tag);
            }
        }
        // Only Utf8 contents change and the slot count stays the same. Every index elsewhere in
        // the class therefore stays valid, and the rest of the file can follow unchanged.
        if (!changed) return null;
        // This copies whatever follows the constant pool (flags, fields, methods and attributes)
        // byte for byte.
        in.transferTo(out);
        return buf.toByteArray();
    }
}
