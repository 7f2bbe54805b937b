package unnamed;

/** A search the user asked for: the text typed. */
public final class SearchRequest {
    public final String query;

    public SearchRequest(String query) {
        this.query = query;
    }
}
