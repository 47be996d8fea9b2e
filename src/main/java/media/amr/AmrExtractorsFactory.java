/*
 * Implements Media3's ExtractorsFactory for AMR input. The no-argument createExtractors takes its
 * array straight from AmrExtractor. The text-transcoding toggle, the subtitle parser setter and
 * the Uri-and-Map overload each hand this factory to a static method of the same name in
 * ExtractorsFactories and return its result unchanged, so their behaviour is defined by that
 * shared helper and not here.
 */
package media.amr;

import android.net.Uri;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.amr.AmrExtractor;
import androidx.media3.extractor.text.SubtitleParser;

import extractors.ExtractorsFactories;

import java.util.Map;

public final class AmrExtractorsFactory implements ExtractorsFactory {

  /**
   * Creates {@link Extractor}s for AMR files.
   */
  @Override
  public final Extractor[] createExtractors() {
    return AmrExtractor.a();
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
    // The raw Map is passed on as given, with no element types checked here.
    return ExtractorsFactories.createExtractors(this, uri, map);
  }
}
