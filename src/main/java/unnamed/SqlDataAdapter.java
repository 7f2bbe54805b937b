/*
 * A multi-purpose adapter whose kind, set at construction, chooses behavior in several interface
 * methods: cursor column reads, ContentValues binding through SQLitePrimitivesDB, null
 * verification and the media3 extractor set. Other methods ignore kind: a query listing transport
 * contexts that have events, an ID3 frame-id predicate, an identity mapping and a key-info getter.
 * The static helpers each throw a specific exception, and most build its message by concatenation
 * so callers can raise it in one call.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.flac.FlacExtractor;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.media3.extractor.mp3.Mp3Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.text.SubtitleParser;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import com.google.firebase.components.DependencyException;

import java.util.ArrayList;

import me.carda.awesome_notifications.core.databases.SQLitePrimitivesDB;

import org.eclipse.jetty.http.BadMessageException;

public final class SqlDataAdapter
    implements ContentValuesBinder,
    ResultMapper,
    ColumnReader,
    IntColumnReader,
        ResultExtractor,
        Id3Decoder.FramePredicate,
        ExtractorsFactory,
        IdentityMapper,
        NullVerifier{

  /**
   * The AdapterSource constructor fixes this at 11, which takes the default branch in every kind
   * switch.
   */
  public final int kind;

  /**
   * The source argument is not stored.
   */
  public SqlDataAdapter(AdapterSource source) {
    this.kind = 11;
  }

  private void checkNotNull(ValueHolder holder) {
  }

  public static void throwStateFromObject(Object obj) {
    String msg = obj.toString();
    throw new IllegalStateException(msg);
  }

  public static void throwUnsupported(String message) {
    throw new UnsupportedOperationException(message);
  }

  public static void throwClassCast() {
    throw new ClassCastException();
  }

  public static void throwBadMessage(int errorCode, String reason, Throwable cause) {
    throw new BadMessageException(errorCode, reason, cause);
  }

  /**
   * The prefix comes first, then the value: prefix "Bad id: " with value 7 gives "Bad id: 7".
   */
  public static void throwStateWithValue(Object value, String prefix) {
    String msg = new StringBuilder(prefix).append(value).toString();
    throw new IllegalStateException(msg);
  }

  public static void throwStateWithText(Object value, String message) {
    String msg = new StringBuilder(message).append(value).toString();
    throw new IllegalStateException(msg.toString());
  }

  public static void throwStateWithInt(int value, String prefix) {
    String msg = new StringBuilder(prefix).append(value).toString();
    throw new IllegalStateException(msg.toString());
  }

  /**
   * All five parts are appended in order with no separators, so callers supply their own spacing.
   */
  public static void throwStateWithFour(
      String s1, Object o1, Object o2, Object s2, Object s3) {
    String msg = new StringBuilder(s1).append(o1).append(o2).append(s2).append(s3).toString();
    throw new IllegalStateException(msg.toString());
  }

  /**
   * Floats use Java's float text form, so 1.5f gives "1.5" and 2f gives "2.0".
   */
  public static void throwArgumentWithFloats(
      String prefix, float v1, Object o1, float v2, Object o2) {
    String msg = new StringBuilder(prefix).append(v1).append(o1).append(v2).append(o2).toString();
    throw new IllegalArgumentException(msg);
  }

  public static void throwStateWithMessage(Object value, String msgPart) {
    String msg = new StringBuilder(msgPart).append(value).toString();
    throw new IllegalStateException(msg);
  }

  public static void throwDependency(String prefix, Object first, Object second) {
    String msg = new StringBuilder(prefix).append(first).append(second).toString();
    throw new DependencyException(msg);
  }

  /**
   * Index 2 with value "row" gives "Source subfield 2 is present but null: row".
   */
  public static void throwNullSubfield(int index, Object value) {
    String msg = "Source subfield " + index + " is present but null: " + value;
    throw new IllegalStateException(msg);
  }

  public static void throwArgumentWithTwo(String message, Object obj1, Object obj2) {
    String msg = new StringBuilder(message).append(obj1).append(obj2).toString();
    throw new IllegalArgumentException(msg.toString());
  }

  public static void throwArgumentWithValue(Object value, String identifier) {
    String msg = new StringBuilder(identifier).append(value).toString();
    throw new IllegalArgumentException(msg.toString());
  }


  @Override
  public double identity(double value) {
    return value;
  }

  /**
   * Kind 8 returns without touching holder, even a null one. Other kinds throw
   * NullPointerException when holder or its value is null, and ClassCastException otherwise.
   */
  @Override
  public void verifyNotNull(ValueHolder holder) {
    switch (kind) {
        case 8 -> {
          return;
        }
        default -> {
          // every kind other than 8 rejects the held value
          holder.value.getClass();
          throw new ClassCastException();
        }
    }
  }

  /**
   * Always reads column index 1: as an int boxed to Integer for kind 24, as a String for every
   * other kind.
   */
  @Override
  public Object readColumn(Cursor cursor) {
    switch (kind) {
      case 24:
          return cursor.getInt(1);
        default: {
          return cursor.getString(1);
      }
    }
  }

  @Override
  public Object readInt(Cursor cursor, int column) {
    return cursor.getInt(column);
  }

  /**
   * The cast must match kind: 26 needs a Boolean, 28 a Float, others a String. A value of another
   * type throws ClassCastException before anything is stored.
   */
  @Override
  public void bindValue(ContentValues contentValues, Object value) {
    switch (kind) {
        case 26 -> SQLitePrimitivesDB.c(contentValues, (Boolean)value);
        case 28 -> SQLitePrimitivesDB.j(contentValues, (Float)value);
        default -> SQLitePrimitivesDB.i(contentValues, (String)value);
    }
  }

  /**
   * The join on context_id with distinct yields each transport context that has at least one
   * event, once.
   */
  @Override
  public Object apply(Object source) {
    SQLiteDatabase db = (SQLiteDatabase)source;
    String sql = "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id";
    Cursor c = db.rawQuery(sql, new String[0]);
    try {
      ArrayList contexts = new ArrayList<>();
      while (c.moveToNext()) {
        TransportContext.Builder builder = TransportContext.builder();
        builder.setBackendName(c.getString(1));
        // Column 2 holds the numeric priority, mapped back to the enum through
        // PriorityMapping.valueOf.
        builder.setPriority(PriorityMapping.valueOf(c.getInt(2)));
        String extras = c.getString(3);
        // Extras are stored as Base64 text and decoded with default flags; SQL NULL stays null
        // instead of becoming an empty array.
        builder.setExtras(extras == null ? null : Base64.decode(extras, 0));
        contexts.add(builder.build());
      }
      return contexts;
    } finally {
      // Runs even if building a row throws, so the cursor is closed on every path.
      c.close();
    }
  }

  @Override
  public KeyInfo extractResult(WidgetSource source) {
    // The cast needs a TextWidgets source. Calling ordinal() makes a null outputStatus throw
    // NullPointerException here.
    KeyInfo primitives = ((TextWidgets) source).keyInfo;
    primitives.outputStatus.ordinal();
    return primitives;
  }

  @Override
  public boolean evaluate(int mode, int first, int second, int third, int fourth) {
    // Accepts the frame ids COMM and MLLT. In mode 2 the fourth character is ignored, so C,O,M,X
    // passes in mode 2 but not in mode 3.
    return first == 'C' && second == 'O' && third == 'M' && (fourth == 'M' || mode == 2) ||
      first == 'M' && second == 'L' && third == 'L' && (fourth == 'T' || mode == 2);
  }

  @Override
  public Extractor[] createExtractors() {
    // Only kinds 2 and 5 get special extractors; all others get Mp3Extractor.
    return switch (kind) {
      // Subtitle parsing is off through the UNSUPPORTED factory, and the flags value is 16. Each
      // call builds new extractor instances.
      case 2 -> new Extractor[] { new Mp4Extractor(SubtitleParser.Factory.UNSUPPORTED, 16)};
      case 5 -> new Extractor[] { new FlacExtractor()};
      default -> new Extractor[] { new Mp3Extractor()};
    };
  }

  /**
   * Lets callers choose any kind, unlike the AdapterSource constructor.
   */
  public SqlDataAdapter(int kind) {
    this.kind = kind;
  }
}
