package unnamed;

public interface SampleWriter
{
	void setFormat(ChunkInfo info);

	void writeSample(long chunkIndex, int sampleFlags, int sampleSize, int segmentDuration, CryptoData cryptoData);

	int readBuffer(SampleSource input, int sampleFlags, boolean allowEndOfInput);

	void appendBuffer(SampleBuffer input, int length, int part);

	/**
	 * Does nothing unless an implementation overrides it.
	 */
	default void onTimestampOffset(long timestampOffset)
	{

	}

	/**
	 * Format data is appended as part 0.
	 */
	default void appendFormatData(int length, SampleBuffer data)
	{
		appendBuffer(data, length, 0);
	}

	/**
	 * Passes its arguments to readBuffer.
	 */
	default int readSampleData(SampleSource input, int sampleFlags, boolean allowEndOfInput)
	{
		return readBuffer(input, sampleFlags, allowEndOfInput);
	}
}
