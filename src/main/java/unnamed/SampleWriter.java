/*
 * Receives a track's output: its format, payload bytes from either a DataReader or a
 * ParsableByteArray, and per-sample metadata. The default methods route format data and sample
 * reads through appendBuffer and readBuffer, and ignore timestamp offsets.
 */
package unnamed;

import androidx.media3.common.DataReader;
import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.TrackOutput.CryptoData;

public interface SampleWriter
{
	void setFormat(Format info);

	void writeSample(long chunkIndex, int sampleFlags, int sampleSize, int segmentDuration, CryptoData cryptoData);

	int readBuffer(DataReader input, int sampleFlags, boolean allowEndOfInput);

	void appendBuffer(ParsableByteArray input, int length, int part);

	default void onTimestampOffset(long timestampOffset)
	{

	}

	default void appendFormatData(int length, ParsableByteArray data)
	{
		// Format data takes the same path as sample payload, with part 0.
		appendBuffer(data, length, 0);
	}

	default int readSampleData(DataReader input, int sampleFlags, boolean allowEndOfInput)
	{
		return readBuffer(input, sampleFlags, allowEndOfInput);
	}
}
