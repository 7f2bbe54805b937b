/*
 * Holds a danmaku search keyword and source id as an immutable value, with equality, hashing and
 * text all built from both fields.
 */
package unnamed;

public final class DanmakuSearchRequest {

  public final String keyword;

  public final String sourceId;

  public DanmakuSearchRequest(String keyword, String sourceId) {
    keyword.getClass();
    this.keyword = keyword;
    this.sourceId = sourceId;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof DanmakuSearchRequest) {
        DanmakuSearchRequest request = (DanmakuSearchRequest) other;
        // The keyword is compared through CertUtil.equalsSafe and sourceId with its own equals.
        // hashCode uses keyword hash times 31 plus sourceId hash, so equal requests hash alike.
        if (CertUtil.equalsSafe(this.keyword, request.keyword) && this.sourceId.equals(request.sourceId)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int iHashCode = this.keyword.hashCode() * 31;
    return this.sourceId.hashCode() + iHashCode;
  }

  @Override
  public String toString() {
    return StringFormatter.format("DanmakuSearchRequest(keyword=", this.keyword, ", sourceId=", this.sourceId, ")");
  }
}
