package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

// The family name a kernel gives its subtitle renderer for a chosen font file, read from the
// file's name table (SubtitleFontManager.readFontFamilyName, called by the mdk and mpv kernels).
public class SubtitleFontFamilyTest {
    /** A font whose name table holds the records {platform, language, nameId, text}, at offset start. */
    private static byte[] font(boolean collection, Object[]... records) throws Exception {
        ByteArrayOutputStream strings = new ByteArrayOutputStream();
        ByteArrayOutputStream table = new ByteArrayOutputStream();
        DataOutputStream name = new DataOutputStream(table);
        name.writeShort(0);
        name.writeShort(records.length);
        name.writeShort(6 + 12 * records.length);
        for (Object[] record : records) {
            int platform = (Integer) record[0];
            byte[] text = ((String) record[3]).getBytes(platform == 1 ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_16BE);
            for (int value : new int[]{platform, 1, (Integer) record[1], (Integer) record[2], text.length, strings.size()}) {
                name.writeShort(value);
            }
            strings.write(text);
        }
        name.write(strings.toByteArray());

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        int start = collection ? 16 : 0;
        if (collection) {
            out.writeBytes("ttcf");
            out.writeInt(0x10000);
            out.writeInt(1);
            out.writeInt(start);
        }
        out.writeInt(0x10000);
        out.writeShort(2);
        out.write(new byte[6]);
        int tables = start + 12 + 2 * 16;
        out.writeBytes("head");
        out.write(new byte[12]);
        out.writeBytes("name");
        out.writeInt(0);
        out.writeInt(tables);
        out.writeInt(table.size());
        out.write(table.toByteArray());
        return bytes.toByteArray();
    }

    private static String familyOf(byte[] bytes) throws Exception {
        File file = File.createTempFile("font", ".ttf");
        file.deleteOnExit();
        Files.write(file.toPath(), bytes);
        return SubtitleFontManager.readFontFamilyName(file);
    }

    @Test
    public void windowsEnglishFamilyWinsThenOtherFamilyRecordsInOrder() throws Exception {
        Object[] mac = {1, 0, 1, "Mac Family"};
        Object[] full = {3, 0x409, 4, "Noto Sans Bold"};
        Object[] german = {3, 0x407, 1, "Familie"};
        assertEquals("Noto Sans", familyOf(font(false, mac, full, german, new Object[]{3, 0x409, 1, " Noto Sans "})));
        assertEquals("Familie", familyOf(font(true, mac, full, german)));
        // A blank family record is passed over for the next one.
        assertEquals("Mac Family", familyOf(font(false, mac, new Object[]{3, 0x409, 1, "  "})));
        // No family record, or no font at all.
        assertNull(familyOf(font(false, full)));
        assertNull(familyOf("not a font".getBytes(StandardCharsets.US_ASCII)));
    }
}
