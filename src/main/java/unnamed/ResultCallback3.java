package unnamed;

public interface ResultCallback3 {
    void onResult(ResultEvent result, Object value);

    void set(Object key, Object value);
}
