// Stand-in for the ASS library's Matroska extractor (io.github.dradavo.ass, not served), inlined under another name: media3's MatroskaExtractor, with its string, binary and element-end callbacks open to a subclass and the attachment elements read.
package unnamed;

import androidx.media3.common.ParserException;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.mkv.MatroskaExtractor;
import androidx.media3.extractor.text.SubtitleParser;

import io.github.dradavo.ass.media.AssHandler;

import java.io.IOException;

import static androidx.media3.extractor.mkv.EbmlProcessor.ELEMENT_TYPE_BINARY;
import static androidx.media3.extractor.mkv.EbmlProcessor.ELEMENT_TYPE_MASTER;
import static androidx.media3.extractor.mkv.EbmlProcessor.ELEMENT_TYPE_STRING;

public class EbmlParser extends MatroskaExtractor {
    public final AssHandler assHandler;

    public EbmlParser(SubtitleParser.Factory subtitleParserFactory, AssHandler assHandler) {
        super(subtitleParserFactory);
        this.assHandler = assHandler;
    }

    // Attachments and each attached file are masters, a file's name and MIME type strings, its data binary; media3 skips them all.
    @Override
    protected int getElementType(int id) {
        switch (id) {
            case 423732329: case 24999: return ELEMENT_TYPE_MASTER;
            case 18030: case 18016: return ELEMENT_TYPE_STRING;
            case 18012: return ELEMENT_TYPE_BINARY;
            default: return super.getElementType(id);
        }
    }

    @Override
    protected final void stringElement(int id, String value) throws ParserException {
        onStringElement(id, value);
    }

    @Override
    protected final void binaryElement(int id, int contentSize, ExtractorInput input) throws IOException {
        onBinaryElement(id, contentSize, input);
    }

    @Override
    protected final void endMasterElement(int id) throws ParserException {
        onElementEnd(id);
    }

    public void onStringElement(int id, String value) throws ParserException {
        super.stringElement(id, value);
    }

    public void onBinaryElement(int id, int contentSize, ExtractorInput input) throws IOException {
        super.binaryElement(id, contentSize, input);
    }

    public void onElementEnd(int id) throws ParserException {
        super.endMasterElement(id);
    }
}
