/*
 * Turns an image into PDF_417 BarcodeResult objects. BarcodeDetector.detect returns bit data and
 * point sets, and each set is handed to b_2.i with points 4 to 7 and a width range from
 * computeMinWidth and computeMaxWidth. The returned DecodedData supplies the text, raw bytes,
 * error-correction level and optional extra metadata. The single-result method a runs this with
 * multiple false and keeps only the first result.
 */
package pdf417;

import barcode.BarcodePoint;
import barcode.BarcodeResult;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.b_2;
import com.google.zxing.d_2;

import decoding.DecodedData;

import detector.BarcodeDetector;
import detector.DetectionResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This implementation can detect and decode PDF417 codes in an image.
 */
public final class PDF417Reader implements d_2 {

  public static BarcodeResult[] decodeMultiple(b_2 image, Map<DecodeHintType,?> map, boolean multiple) throws NotFoundException, FormatException, ChecksumException {
    List<BarcodeResult> results = new ArrayList<>();
    DetectionResult detectorResult = BarcodeDetector.detect(image, map, multiple);
    for (BarcodePoint[] points : detectorResult.getPoints()) {
      DecodedData decoderResult = com.google.zxing.pdf417.decoder.b_2.i(
              detectorResult.getBits(), points[4], points[5], points[6], points[7], computeMinWidth(points), computeMaxWidth(points));
      BarcodeResult result = new BarcodeResult(decoderResult.getText(), decoderResult.getRawBytes(), points, BarcodeFormat.PDF_417);
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, decoderResult.getErrorCorrectionLevel());
      // The extra metadata is cast to ResultMetadata and attached only when it is non-null.
      ResultMetadata pdf417ResultMetadata = (ResultMetadata) decoderResult.getExtraMetadata();
      if (pdf417ResultMetadata != null) {
        result.putMetadata(ResultMetadataType.PDF417_EXTRA_METADATA, pdf417ResultMetadata);
      }
      results.add(result);
    }
    return results.toArray(new BarcodeResult[results.size()]);
  }
  /**
   * Largest x-distance of the pairs 0-4, 6-2, 1-5 and 7-3, with the second and fourth scaled by
   * 17/18 in integer arithmetic; a missing point counts as 0. For example, 180, 180, 170 and 0
   * give max(180, 170, 170, 0) = 180.
   */
  public static int computeMaxWidth(BarcodePoint[] points) {
    return Math.max(Math.max(computeDistance(points[0], points[4]),
                             computeDistance(points[6], points[2]) * 17 / 18),
                    Math.max(computeDistance(points[1], points[5]),
                             computeDistance(points[7], points[3]) * 17 / 18));
  }

  public static int computeDistance(BarcodePoint a, BarcodePoint b) {
    if (a == null || b == null) {
      return 0;
    }
    // Only x coordinates count, and the absolute difference is truncated to int.
    return (int) Math.abs(a.getX() - b.getX());
  }
  /**
   * Same pairs, but a missing point yields Integer.MAX_VALUE instead of 0. With all points
   * present, 180, 180, 170 and 171 give min(180, 170, 170, 161) = 161.
   */
  public static int computeMinWidth(BarcodePoint[] points) {
    return Math.min(Math.min(computeDistanceOrMax(points[0], points[4]),
                             computeDistanceOrMax(points[6], points[2]) * 17 / 18),
                    Math.min(computeDistanceOrMax(points[1], points[5]),
                             computeDistanceOrMax(points[7], points[3]) * 17 / 18));
  }
  public static int computeDistanceOrMax(BarcodePoint a, BarcodePoint b) {
    if (a == null || b == null) {
      return Integer.MAX_VALUE;
    }
    return (int) Math.abs(a.getX() - b.getX());
  }
  @Override
  public BarcodeResult a(b_2 image, Map<DecodeHintType,?> hints)
      throws NotFoundException, FormatException, ChecksumException {
    BarcodeResult[] results = decodeMultiple(image, hints, false);
    // A null array, an empty array or a null first entry all end in NotFoundException.
    if (results == null || results.length == 0 || results[0] == null) {
      throw NotFoundException.a();
    }
    return results[0];
  }
  @Override
  public void reset() {
    // do nothing
  }

}
