/*
 * PDF417Reader attaches an instance to each BarcodeResult as PDF417_EXTRA_METADATA when the
 * decoded data carries one. Of all its values only inverted can be read back, via getInverted.
 */
package pdf417;

/**
 * <p>保存 ResultMetadataType PDF417_EXTRA_METADATA 的一些元数据.</p>
 * <p>只保存 inverted，其余 setter 不保存数据。</p>
 */
public final class ResultMetadata {

  public void setSegmentIndex(int segmentIndex) {
  }

  public void setFileId(String fileId) {
  }

  public void setSegmentCount(int segmentCount) {
  }

  public void setSender(String sender) {
  }

  public void setAddressee(String addressee) {
  }

  public void setFileName(String fileName) {
  }

  public void setFileSize(long fileSize) {
  }

  public void setTimestamp(long timestamp) {
  }

  @Deprecated
  public void setOptionalData(int[] optionalData) {
  }

  public void setChecksum(int checksum) {
  }

  public boolean getInverted() {
	return inverted;
  }

  public void setInverted(boolean inverted) {
	this.inverted = inverted;
  }

/**
 * Public, so it can also be written without setInverted.
 */
public boolean inverted ;

}
