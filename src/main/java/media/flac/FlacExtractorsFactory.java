/*
 * Implements Media3's ExtractorsFactory for FLAC input. The no-argument createExtractors returns
 * the array supplied by FlacExtractor. The transcoding toggle, the subtitle parser setter and the
 * Uri-and-Map overload each pass this factory to a same-named static method in ExtractorsFactories
 * and return its result unchanged, so the shared helper decides their behaviour for every format
 * factory here.
 */
package media.flac;

import android.net.Uri;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.flac.FlacExtractor;
import androidx.media3.extractor.text.SubtitleParser;

import extractors.ExtractorsFactories;

import java.util.Map;

public final class FlacExtractorsFactory implements ExtractorsFactory {

  /**
   * Creates {@link Extractor}s for FLAC files.
   */
  @Override
  public final Extractor[] createExtractors() {
    return FlacExtractor.a();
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
    // The raw Map is forwarded untouched, without element type checks.
    return ExtractorsFactories.createExtractors(this, uri, map);
  }
}
