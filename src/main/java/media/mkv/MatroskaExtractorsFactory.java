/*
 * Implements Media3's ExtractorsFactory for Matroska (MKV) input. The no-argument createExtractors
 * returns the array supplied by MatroskaExtractor. The text-transcoding toggle, the subtitle
 * parser setter and the Uri-and-Map overload each hand this factory to a same-named static method
 * in ExtractorsFactories and return its result unchanged, so that shared helper defines how they
 * behave.
 */
package media.mkv;

import android.net.Uri;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.mkv.MatroskaExtractor;
import androidx.media3.extractor.text.SubtitleParser;

import extractors.ExtractorsFactories;

import java.util.Map;

public final class MatroskaExtractorsFactory implements ExtractorsFactory {

  /**
   * Creates {@link Extractor}s for MKV files.
   */
  @Override
  public final Extractor[] createExtractors() {
    return MatroskaExtractor.a();
  }

  @Override
  public ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean textTrackTranscodingEnabled) {
    return ExtractorsFactories.experimentalSetTextTrackTranscodingEnabled(this, textTrackTranscodingEnabled);
  }

  @Override
  public ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
    return ExtractorsFactories.setSubtitleParserFactory(this, factory);
  }

  @Override
  public Extractor[] createExtractors(Uri uri, Map map) {
    // The raw Map is forwarded as given, and its element types are not checked here.
    return ExtractorsFactories.createExtractors(this, uri, map);
  }
}
