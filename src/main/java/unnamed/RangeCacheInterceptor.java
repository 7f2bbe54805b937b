/*
 * OkHttp interceptor that remembers where a redirected ranged GET finally landed, keyed by URL
 * plus the Range-free headers, and sends later matching requests straight there. intercept looks
 * up a live entry and rewrites the URL, falling back to fetchAndCache on a network error or an
 * unusable reply. fetchAndCache performs the normal request and stores the redirect target only
 * for a valid 206. isContentRangeSatisfied is the one check deciding whether a 206 answers the
 * requested range. The entries map is shared across calls and every access to it holds its lock.
 */
package unnamed;

import android.os.SystemClock;

import com.renvorio.capyplayer.player.cache.VideoChangedException;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import kotlin.text.MatchResult;
import kotlin.Pair;
import kotlin.text.Regex;
import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/*
作用：GET 的 Range 请求被重定向后，按“URL + 去掉 Range 的请求头”记住重定向后的目标地址，之后同样的请求直接访问该地址；目标地址不可用时清除记录并重新走原始请求。

如何识别 Range 请求：读请求头里的 Range，比如：bytes=2600000-2799999（表示要 200KB）。

如何识别响应成功：看 Response-Code 是不是 206（部分内容），再看 Content-Range 里的字节区间，比如：bytes 2600000-2799999/529640598。如果这次响应返回的区间 没有完整覆盖你想要的 Range → 判为不满足（并清掉旧记录）。
 */
public final class RangeCacheInterceptor implements Interceptor {
    /**
     * Only a single start-end or open-ended range is recognised. Suffix ranges like bytes=-500 or
     * multiple ranges fail matchEntire, which makes the range check false.
     */
    public static final Regex RANGE_REQUEST_PATTERN  =
            new Regex("bytes=([0-9]+)-([0-9]*)");
    public static final Regex CONTENT_RANGE_PATTERN  =
            new Regex("bytes ([0-9]+)-([0-9]+)/([0-9]+)");
    /**
     * Replies with these codes from a remembered target are never returned; the entry is dropped
     * and the original URL is tried again.
     */
    public static final Set<Integer> NON_RETRYABLE_CODES =
            StateFlowSymbols.<Integer>setOf(401, 403, 404, 410, 416);
    /**
     * Access-ordered map: get refreshes an entry's position, and fetchAndCache evicts from the
     * least recently used end once more than 8 entries exist.
     */
    public final LinkedHashMap<Pair<HttpUrl, Headers>, SignedUrlTarget> entries =
            new LinkedHashMap<>(8, 0.75f, true);
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        // Only bodiless GETs carrying a Range header are candidates; everything else passes
        // through untouched.
        if (!CertUtil.equals(request.method(), "GET") ||
                request.body() != null ||
                request.header("Range") == null) {
            return chain.proceed(request);
        }

        Headers.Builder headersBuilder = request.headers().newBuilder();
        headersBuilder.removeAll("Range");

        // For requests tagged with VideoCacheResponseGuard, the conditional headers are also left
        // out of the key, so they do not split entries for the same target.
        if (request.tag(VideoCacheResponseGuard.class) != null) {
            headersBuilder.removeAll("If-Match");
            headersBuilder.removeAll("If-Unmodified-Since");
        }

        Headers rawH           = headersBuilder.build();
        Pair<HttpUrl, Headers> key  = new Pair<>(request.url(), rawH);
        SignedUrlTarget entry = null;
        synchronized (this.entries) {
            SignedUrlTarget c = this.entries.get(key);
            // Expiry uses elapsedRealtime, so wall-clock changes do not affect it. An expired or
            // absent entry is removed and the request goes the normal way.
            if (c != null && SystemClock.elapsedRealtime() >= c.expiresAtMs) {
                c = null;
            }
            if ((entry = c) == null) this.entries.remove(key);
        }

        if (entry == null) return fetchAndCache(chain, request, key);

        Request.Builder requestBuilder = request.newBuilder();
        {
            requestBuilder.url(entry.url);
            // Authorization is stripped when the redirect chain had already dropped it. It is also
            // stripped when the target differs from the original URL in scheme, host or port.
            if (!entry.authorizationRemoved) {
                HttpUrl origin    = request.url();
                HttpUrl cacheUrl = entry.url;
                if (!CertUtil.equals(origin.scheme(), cacheUrl.scheme()) || !CertUtil.equals(origin.host(), cacheUrl.host()) || origin.port() != cacheUrl.port()) {
                    requestBuilder.removeHeader("Authorization");
                }
            } else {
                requestBuilder.removeHeader("Authorization");
            }
        }

        Request request2 = requestBuilder.build();
        Response response;
        try {
            response = chain.proceed(request2);
        } catch (Exception e ){
            // Only IOExceptions trigger the fallback; others propagate untouched. The entry is
            // dropped first, then VideoChangedException, cancellation and interruption are
            // rethrown instead of retried.
            if (!(e instanceof IOException)) {
                throw e;
            }
            removeEntry(key, entry);
            if (e instanceof VideoChangedException || chain.call().isCanceled() || Thread.currentThread().isInterrupted()) {
                throw e;
            }

            return this.fetchAndCache(chain, request, key);
        }


        // A reply is kept if its code is outside NON_RETRYABLE_CODES and it is either unsuccessful
        // or a satisfying 206. For example, a 500 is returned as-is. A 200 full body, a 403, or a
        // 206 with a mismatched Content-Range is closed and retried on the original URL.
        if (!NON_RETRYABLE_CODES.contains(response.code()) &&
                (!response.isSuccessful() || response.code() == 206 && isContentRangeSatisfied(request, response))) {
            return response;
        }

        response.close();
        removeEntry(key, entry);
        if (chain.call().isCanceled() || Thread.currentThread().isInterrupted()) {
            throw new IOException("Canceled");
        } else {
            return fetchAndCache(chain, request, key);
        }

    }

    /**
     * Removes the key only if it still maps to the entry that failed, so an entry refreshed
     * meanwhile by another request is kept.
     */
    public void removeEntry(Pair<HttpUrl, Headers> key, SignedUrlTarget entry) {
        synchronized (this.entries) {
            if (CertUtil.equals(this.entries.get(key), entry)) {
                this.entries.remove(key);
            }
        }
    }

    public Response fetchAndCache(Interceptor.Chain chain, Request request, Pair<HttpUrl, Headers> key) throws IOException {
        Response response       = chain.proceed(request);
        Response r      = response.priorResponse();
        // maxCacheMs starts at 60 s and only shrinks. For each redirect in the chain, max-age
        // minus Age caps it, and no-cache or no-store forces 0. For example, max-age=300 with Age
        // 280 gives 20000 ms, while max-age=600 with no Age stays at 60000.
        long maxCacheMs = 60000;
        while (true) {
            if (r == null) break;
            if (r.isRedirect()) {
                CacheControl c  = r.cacheControl();
                int maxAgeSec   = c.maxAgeSeconds();
                if (c.noCache() || c.noStore()) {
                    maxCacheMs = 0;
                    break;
                }
                if (maxAgeSec >= 0) {
                    String ageStr = r.header("Age");

                        long ageSec  = 0;
                        if (ageStr != null) {
                            Long parsed = StringParser.parseLong( 10, ageStr);
                            // A missing, unparsable or negative Age counts as 0.
                            ageSec   = parsed != null && parsed >= 0 ? parsed : 0;
                        }
                    long remSec = maxAgeSec - ageSec;
                    if (remSec < 0) remSec = 0;
                    long candidateMs = remSec * 1000L;
                    maxCacheMs = Math.min(maxCacheMs, candidateMs);
                }
            }
            r = r.priorResponse();
        }

        // Stores only a satisfied 206 that came through a prior response, whose final URL differs
        // from the request's, and whose lifetime is positive.
        if (response.code() == 206 && !CertUtil.equals(response.request().url(), request.url()) && response.priorResponse() != null && maxCacheMs > 0 && isContentRangeSatisfied(request, response)) {
            synchronized (this.entries) {
                this.entries.put(key, new SignedUrlTarget( response.request().url(),SystemClock.elapsedRealtime() + maxCacheMs,
                                 request.header("Authorization") != null && response.request().header("Authorization") == null));
                // Drops least recently used entries until at most 8 remain.
                while (entries.size() > 8) {
                    Map.Entry<Pair<HttpUrl, Headers>, SignedUrlTarget> eldest = entries.entrySet().iterator().next();
                    entries.remove(eldest.getKey());
                }
            }
       }

        return response;
    }

/*

   整个缓存系统 就两件事：

　　1) 存谁 →  Map<CacheKey, SignedUrlTarget> entries

　　2) 怎么判 “能不能直接把缓存当答案” → isContentRangeSatisfied(...)

　　其它逻辑（脱敏、移除 header、刷新过期）都是为这两件事服务的保险丝。
   *
   * */
public static boolean isContentRangeSatisfied(Request request, Response response) {
  // A missing Range header becomes "", which fails the pattern and yields false.
  String limitStr = request.header("Range");
  if (limitStr == null) limitStr = "";

  String trimmed = StringSearchUtil.trim(limitStr).toString();
  // rangePattern：bytes=(\d+)-(\d*)
  Regex pattern =   RANGE_REQUEST_PATTERN;
  MatchResult matcher  = pattern.matchEntire(trimmed);

  if (matcher != null) {
/*
 1. `Content-Range` 头是必须的，否则返回 false。
   2. 把 Range 和 Content-Range 都解析成 `long` 型三元组：。
   3. 然后跑 4 道判定题，全过才算“满足”：

       | 判题                                    | 业务含义                                                              |
       |---------------------------------------|-------------------------------------------------------------------|
       | `start == rangeStart`                 | 服务器必须把客户端想要的字节编号原样返回。                                             |
       | `end >= start`                        | 返回的片段非空，且不比客户端请求的开头还小。                                            |
       | `end < total`                         | 返回的字节不能越界，超过文件总长会错位。                                              |
       | `rangeEndStr.isEmpty() ? end == total-1 : end == min(total-1, expectedEnd)` | 如果客户端没给结束位置（只给开头），就要求一直读到文件末尾；如果给了结束位置，就要求返回的结束位置正好是文件末尾与客户端期望末尾的较小值。 |

   只要任何一题不过，就返回 false。
   * */
      String header2 = response.header("Content-Range");
      if (header2 == null) header2 = "";

      trimmed = StringSearchUtil.trim(header2).toString();

      MatchResult match2 = CONTENT_RANGE_PATTERN.matchEntire(trimmed);
      if (match2 == null) return false;

      String startStr = (matcher.getGroupValues()).get(1);
      Long startLong =   StringParser.parseLong(startStr);
      // A null parse result for any of the four numbers makes the check false.
      if (startLong == null) return false;
      long rangeStart  = startLong;

      String tmp= (match2.getGroupValues()).get(1);
      Long startLong1 =   StringParser.parseLong(tmp);
      if (startLong1 == null) return false;
      long start = startLong1;

      String tmp1  = (match2.getGroupValues()).get(2);
      Long endLong1 =   StringParser.parseLong(tmp1);
      if (endLong1 == null) return false;
      long end  = endLong1;

      String tmp2 = (match2.getGroupValues()).get(3);
      Long totalLong =   StringParser.parseLong(tmp2);
      if (totalLong == null) return false;
      long total  = totalLong;

      // Worked example: Range bytes=100- against Content-Range bytes 100-999/1000 requires end 999
      // and passes. bytes=0-5000 against bytes 0-999/1000 also passes, because the expected end is
      // capped at total-1. bytes=0-499 against bytes 0-999/1000 fails.
      if (start == rangeStart && end >= rangeStart && end < total) {
          String endI = (matcher.getGroupValues()).get(2);
          long totalLong1  =  total - 1;
          long longValue;
          if (endI.length() == 0) {
              longValue = totalLong1;
          } else {
              Long  long1 = StringParser.parseLong( 10,endI );
              if (long1 == null) return false;
              longValue = long1;
          }
          if (end == Math.min(longValue, totalLong1)) {
              return true;
          }
      }
  }

  return false;
  }


}
