/*
 * Serves an ISO image of known length as a DataSource by copying reads out of 64 KiB in-memory
 * blocks. Missing blocks are fetched from an underlying VideoCacheDataSource. open only records
 * the requested window. read maps the position to its block and, on a miss, opens or reuses the
 * underlying source at that block and pulls consecutive blocks into the access-ordered cache. Each
 * block added or dropped is reported to the context's stats as iso_memory_bytes, and release logs
 * the hit, miss and timing counters.
 */
package unnamed;

import android.net.Uri;
import android.os.SystemClock;

import androidx.media3.common.ParserException;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;
import androidx.media3.datasource.DataSourceException;

import com.renvorio.capyplayer.player.cache.VideoChangedException;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class IsoCachingDataSource implements DataSource {
	public final CacheContext statsRecorder;
	public final VideoRedirectResolver uriHolder;
	public final CacheStatusListener interruptChecker;
	public final IsoProbe logger;
	// 64 KiB blocks keyed by their start offset, kept in access order
	public final LinkedHashMap cache;
	public final VideoCacheDataSource sourceLoader;
	/**
	 * True when a first block was supplied at construction; evictOldest then never removes key 0.
	 */
	public final boolean hasPreloaded;
	public final long isoLength;
	public DataSpec dataSpec;
	public long remaining;
	public long position;
	/**
	 * Absolute offset the underlying source delivers next, or -1 when no source is open, which
	 * forces a reopen on the next miss.
	 */
	public long sourcePosition;
	public long sourceOpens;
	public long sourceOpenMs;
	public long sourceCloseMs;
	public long readAheadBytes;
	public long memoryHits;
	public long memoryMisses;
	/**
	 * Bytes still unread from the underlying source's current request.
	 */
	public long pendingLength;
	public long readAheadSize;

	/**
	 * Needs the resolver's probe for the content length. A preloaded block must be exactly min(64
	 * KiB, length) bytes, for example 65536 for a large image or 1000 for a 1000-byte image.
	 */
	public IsoCachingDataSource(CacheContext context, VideoRedirectResolver factory, ConfigFlag configFlag, CacheStatusListener listener, byte[] precheck, IsoProbe probe) {
		statsRecorder = context;
		uriHolder = factory;
		interruptChecker = listener;
		logger = probe;
		// Capacity 512 matches the eviction threshold in read, and the true flag orders iteration
		// from least to most recently accessed, which evictOldest relies on.
		cache = new LinkedHashMap(512, 0.75f, true);
		hasPreloaded = precheck != null;
		VideoProbeResult length = factory.probe;
		if (length == null) {
			Checks.checkRequirement("Required value was null.");
			throw null;
		} else {
			isoLength = length.contentLength;
			sourceLoader = new VideoCacheDataSource(context, factory, configFlag, listener, false);
			sourcePosition = -1L;
			readAheadSize = 1048576L;
			if (precheck != null) {
				long expected = Math.min(65536L, isoLength);
				if ((long) precheck.length != expected) {
					Checks.checkRequirement("Failed requirement.");
					throw null;
				} else {
					cache.put(0L, precheck);
					context.stats().record((long) precheck.length, "iso_memory_bytes");
				}
			}
		}
	}

	public final void closeSource() {
		long start = SystemClock.elapsedRealtime();

		try {
			sourceLoader.close();
		} finally {
			// Close time is counted even when close throws.
			sourceCloseMs = this.sourceCloseMs + SystemClock.elapsedRealtime() - start;
			sourcePosition = -1L;
			pendingLength = 0L;
		}

	}

	/**
	 * Removes the least recently used key that is not the pinned preloaded block, reports its size
	 * as freed memory, and stops after one removal.
	 */
	public final void evictOldest() {
		// The preloaded first block stays in memory
		for (Object key : cache.keySet()) {
			Long offset = (Long) key;
			if (offset == null || offset.longValue() != 0L || !hasPreloaded) {
				byte[] removed = (byte[]) cache.remove(Long.valueOf(((Number) key).longValue()));
				if (removed != null) {
					statsRecorder.stats().record((long) (-removed.length), "iso_memory_bytes");
				}
				return;
			}
		}

		// Reached when no key qualifies, for example when only the preloaded block is cached.
		Checks.fail("Collection contains no element matching the predicate.");
	}

	/**
	 * Frees and reports every cached block, logs the counters and notifies the context even when
	 * close throws.
	 */
	public final void release() {
		try {
			close();
		} finally {
			Collection blocks = cache.values();
			for (byte[] block : (Collection<byte[]>) blocks) {
				statsRecorder.stats().record(-(long) block.length, "iso_memory_bytes");
			}
			cache.clear();
			if (logger != null) {
				StringBuilder builder = new StringBuilder("stream summary memoryHits=").append(memoryHits).append(" memoryMisses=");
				builder.append(memoryMisses);
				builder.append(" sourceOpens=").append(sourceOpens).append(" sourceOpenMs=");
				builder.append(sourceOpenMs);
				builder.append(" sourceCloseMs=").append(sourceCloseMs).append(" readAheadBytes=");
				logger.log(builder.append(readAheadBytes).toString());
			}
			statsRecorder.onStreamClosed();
		}
	}

	/**
	 * Accepts positions from 0 to the ISO length inclusive and clamps the window to what remains:
	 * with length 10000, position 9000 and no length requested, 1000 bytes are readable, and
	 * position 10000 gives 0.
	 */
	@Override
	public long open(DataSpec t) throws IOException {
		interruptChecker.checkInterrupted();
		uriHolder.resolve();

		long start = t.position;
		long total = isoLength;
		if (0L <= start && start <= total) {
			dataSpec = t;
			position = t.position;
			long requested = t.length;
			long available = total - this.position;
			long readable;
			if (requested >= 0L) {
				readable = Math.min(requested, available);
			} else {
				readable = available;
			}

			remaining = readable;
			return readable;
		}

		Checks.checkRequirement("Failed requirement.");
		return 0L;
	}

	/**
	 * Returns at most the rest of the current 64 KiB block per call, so callers can receive fewer
	 * bytes than they asked for.
	 */
	@Override
	public int read(byte[] buffer, int offset, int length) throws ParserException, DataSourceException, VideoChangedException, InterruptedIOException, UnsupportedEncodingException {
		if (dataSpec == null) {
			CoroutineErrors.fail("ISO stream is not open");
			return 0;
		}

		boolean inBounds = false;
		if (offset >= 0 && length >= 0 && offset <= buffer.length - length) {
			inBounds = true;
		}

		if (!inBounds) {
			Checks.checkRequirement("Failed requirement.");
			return 0;
		}

		interruptChecker.checkInterrupted();
		uriHolder.resolve();
		if (length == 0) {
			return 0;
		} else if (remaining == 0L) {
			return -1;
		}

		// Rounds down to a 64 KiB boundary: position 200000 maps to block 196608 at offset 3392.
		long blockStart = position / 65536L * 65536L;
		Long blockKey = blockStart;
		LinkedHashMap blocks = cache;
		byte[] block = (byte[]) blocks.get(blockKey);
		final CacheContext stats = statsRecorder;
		stats.stats().record(1L, block == null ? "iso_memory_miss" : "iso_memory_hit");
		if (block == null) {
			memoryMisses += 1L;
		} else {
			memoryHits += 1L;
		}

		if (block == null) {
			fill: {
				Exception failure;
				VideoCacheDataSource source = sourceLoader;

				try {
					interruptChecker.checkInterrupted();
					long sourceStart = sourcePosition;
					boolean reopen;
					if (sourceStart != blockStart) {
						reopen = true;
					} else {
						reopen = false;
					}

					// The open source is reused only when it stands exactly at this block and
					// still has bytes left in its request.
					if (reopen || pendingLength == 0L) {
						// Grow the read-ahead window while reads stay sequential, otherwise reset it
						long size;
						if (sourceStart == blockStart) {
							// For example, 1 MiB becomes 2 MiB, then 4 MiB, and so on, capped at
							// 64 MiB.
							size = Math.min(readAheadSize * 2L, 67108864L);
						} else {
							size = 1048576L;
						}

						readAheadSize = size;
						closeSource();
						// The request is clipped to the end of the image: a 100000-byte image
						// opened at 65536 asks for 34464 bytes.
						size = Math.min(readAheadSize, isoLength - blockStart);
						long openStart = SystemClock.elapsedRealtime();

						try {
							Map headers = Collections.emptyMap();
							Uri uri = Uri.parse(uriHolder.url);
							MediaUtil.checkNotNull(uri, "The uri must be set.");
							DataSpec spec = new DataSpec.Builder().setUri(uri).setHttpRequestHeaders(headers).setPosition(blockStart).setLength(size).build();
							source.open(spec);
						} finally {
							// Opens are counted and timed even when open fails.
							sourceOpens += 1L;
							sourceOpenMs += SystemClock.elapsedRealtime() - openStart;
						}

						sourcePosition = blockStart;
						pendingLength = size;
					}

					// One miss fills at most 1 MiB (16 blocks) even when the request is larger.
					// The rest stays pending for a later miss at the offset where the source
					// stopped.
					long fillEnd = blockStart + Math.min(1048576L, pendingLength);

					long nextStart;
					do {
						interruptChecker.checkInterrupted();
						uriHolder.resolve();
						// Evicts before each insertion so the cache holds at most 512 blocks, or
						// 32 MiB.
						if (blocks.size() >= 512) {
							evictOldest();
						}

						long chunkStart = sourcePosition;
						// Each block is 64 KiB, except the last block of a request, which is
						// shorter.
						int chunkSize = (int) Math.min(65536L, pendingLength);
						byte[] chunk = new byte[chunkSize];
						int filled = 0;

						while (filled < chunkSize) {
							interruptChecker.checkInterrupted();
							int read = source.read(chunk, filled, chunkSize - filled);
							// A read of zero or less before the block is full means the source
							// ended early.
							if (read <= 0) {
								throw new IOException("Truncated ISO byte range");
							}

							filled += read;
							sourcePosition += read;
							pendingLength -= read;
						}

						interruptChecker.checkInterrupted();
						uriHolder.resolve();
						blocks.put(chunkStart, chunk);
						stats.stats().record(chunkSize, "iso_memory_bytes");
						// Blocks beyond the one requested count as read-ahead.
						if (chunkStart != blockStart) {
							readAheadBytes += chunkSize;
							stats.stats().record(chunkSize, "iso_read_ahead_bytes");
						}

						// The loop ends at the fill limit or when the next block is already
						// cached, so cached blocks are not fetched again.
						nextStart = sourcePosition;
					} while (nextStart < fillEnd && !blocks.containsKey(nextStart));

					interruptChecker.checkInterrupted();
					uriHolder.resolve();
					Object loaded = blocks.get(blockStart);
					if (loaded == null) {
						throw new IllegalArgumentException("Required value was null.");
					}

					block = (byte[]) loaded;
					break fill;
				} catch (Exception e) {
					failure = e;
				}

				// After any failure the source is closed so the next miss reopens it. A close
				// error is attached to the original failure as suppressed.
				try {
					closeSource();
				} catch (Exception closeError) {
					if (closeError != failure) {
						failure.addSuppressed(closeError);
					}
				}

				throw sneakyThrow(failure);
			}
		}

		int blockOffset = (int) (position - blockStart);
		// The copy is limited by the request, the open window and the block's tail: offset 3392 in
		// a full block leaves 62144 bytes.
		int count = (int) Math.min((long) length, Math.min(remaining, (long) block.length - (long) blockOffset));
		System.arraycopy(block, blockOffset, buffer, offset, count);
		position += (long) count;
		remaining -= (long) count;
		return count;
	}

	@Override
	public Uri getUri() {
		Uri uri;
		if(dataSpec != null)
			uri = dataSpec.uri;
		else
			uri = null;
		return uri;
	}

	@Override
	public Map getResponseHeaders() {
		return EmptyMapHolder.map;
	}

	@Override
	public void addTransferListener(TransferListener transferListener) {
		// Listeners are registered with the underlying source, not with this wrapper.
		sourceLoader.transferListeners.add(transferListener);
	}

	@Override
	public void close() {
		dataSpec = null;
		remaining = 0L;
		closeSource();
	}

	// Rethrows a checked exception without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
