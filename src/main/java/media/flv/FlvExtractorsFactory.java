/*
 * Implements Media3's ExtractorsFactory for FLV input. The no-argument createExtractors returns
 * the array that FlvExtractor supplies. The text-transcoding toggle, the subtitle parser setter
 * and the Uri-and-Map overload each delegate to the same-named static method in
 * ExtractorsFactories, passing this factory and returning its result as is, so their behaviour
 * comes from that shared helper.
 */
package media.flv;

import android.net.Uri;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.flv.FlvExtractor;
import androidx.media3.extractor.text.SubtitleParser;

import extractors.ExtractorsFactories;

import java.util.Map;

public final class FlvExtractorsFactory implements ExtractorsFactory {

  /**
   * Creates {@link Extractor}s for FLV files.
   */
  @Override
  public final Extractor[] createExtractors() {
    return FlvExtractor.a();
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
    // The raw Map reaches the helper as given, with no element type checks.
    return ExtractorsFactories.createExtractors(this, uri, map);
  }
}
