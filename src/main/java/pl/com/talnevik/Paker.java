/*
 * Unpacks a byte-array archive into its original bytes. It checks a fixed text signature and
 * version, then reads a little-endian original size, a name length and a name, and skips four
 * bytes. It splits the rest into length-prefixed blocks: a block whose first byte is -128 is
 * copied as is, and any other block goes through LZRW1KHdecompres, with results appended in order.
 * The read cursor and sizes are instance fields reset by each decompression call, so one instance
 * must not run two calls at once.
 */
package pl.com.talnevik;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedList;

public class Paker {

	private final Integer PAKER_SIGNATURE_SIZE = 5;
	private final String PAKER_SIGNATURE = "S#T#R";
	private final Integer PAKER_VERSION_SIZE = 5;
	private final String PAKER_VERSION = "@101@";

	private final Integer FLAG_INDEX = 0x8002;
	private final Integer FLAG_VALUE = -128;

	private Integer CURRENTLY_READ_BYTE = 0;
	private Integer DES_SIZE = 0;
	private Integer SOURCE_SIZE = 0;
	private Integer ORIGINAL_FILE_SIZE = 0;

	private String nameFile;

	/**
	 * Header layout, traced for an 8-character name: signature at 0..4, version at 5..9, original
	 * size at 10..13, name length at 14..17, name at 18..25, skipped bytes at 26..29, and block
	 * data from 30. Throws if the signature or version text does not match.
	 */
	public byte[] decompression(byte[] srcData) throws Exception {
		CURRENTLY_READ_BYTE = 0;
		byte[] headerBytes = splitNaglByteArr(srcData);
		// Signature, version and name are cut from this string, which covers only the first 266
		// bytes. A name ending past that makes subSequence throw.
		String srcContent = readByte(headerBytes);
		String signature = readSignature(srcContent, CURRENTLY_READ_BYTE, PAKER_SIGNATURE_SIZE);
		if (!PAKER_SIGNATURE.equals(signature)) {
			throw new Exception("Plik nie jest prawid\ufffdowym archiwum STR.");
		}
		signature = readSignature(srcContent, CURRENTLY_READ_BYTE, PAKER_VERSION_SIZE);
		if (!PAKER_VERSION.equals(signature)) {
			throw new Exception("Plik zosta\ufffd skompresowany nowsz\ufffd wersj\ufffd programu kompresuj\ufffdcego.");
		}

		// original size
		int sizeOfLongInt = 4;
		byte[] bytesToRead = splitParamTable(CURRENTLY_READ_BYTE, sizeOfLongInt, srcData);
		ORIGINAL_FILE_SIZE = ByteBuffer.wrap(bytesToRead).order(ByteOrder.LITTLE_ENDIAN).getInt();
		CURRENTLY_READ_BYTE += sizeOfLongInt;

		// nameFile
		int sizeOfSize = 4;
		byte[] nameSizeBytes = splitParamTable(CURRENTLY_READ_BYTE, sizeOfSize, srcData);
		// Only the first two of the four bytes are used, as an unsigned little-endian short: 0A 00
		// 00 00 gives 10.
		Integer nameSize = convertShortArrToInt(nameSizeBytes);
		CURRENTLY_READ_BYTE += sizeOfSize;

		setNameFile(readSignature(srcContent, CURRENTLY_READ_BYTE, nameSize));

		// wolne 4 bajty
		int sizeOfDate = 4;
		CURRENTLY_READ_BYTE += sizeOfDate;

		short[] decompressionBytes = new short[0];
		SOURCE_SIZE = srcData.length - CURRENTLY_READ_BYTE;

		byte[] bodyBytes = splitParamTable(CURRENTLY_READ_BYTE, SOURCE_SIZE, srcData);

		LinkedHashMap<Integer, byte[]> splitSource = splitArrByte(bodyBytes);

		for (int part : splitSource.keySet()) {
			byte[] partBytes = splitSource.get(part);

			// Byte 0x80 equals -128 here. Its payload bytes are widened with sign extension, which
			// the & 0xFF at the byte conversion below undoes.
			if (partBytes[0] == FLAG_VALUE) {
				short[] decompressionBytesOfPart = new short[partBytes.length - 1];

				for (int i = 1; i < partBytes.length; i++) {
					decompressionBytesOfPart[i - 1] = partBytes[i];
				}

				decompressionBytes = addShortArray(decompressionBytes, decompressionBytesOfPart);
				continue;
			}

			short[] decompresPart = LZRW1KHdecompres(partBytes);
			decompressionBytes = addShortArray(decompressionBytes, decompresPart);
		}

		DES_SIZE = decompressionBytes.length;

		byte[] destinyBytes = new byte[DES_SIZE];

		for (int i = 0; i < destinyBytes.length; i++) {
			byte b = (byte) (decompressionBytes[i] & 0xFF);
			destinyBytes[i] = b;
		}

		Byte emptyByte = 0;

		boolean emptyEnd = true;

		// The last ten bytes, or fewer if the output is shorter, must all be zero before any
		// trimming is tried.
		for (int k = Math.max(0, destinyBytes.length - 10); k < destinyBytes.length; k++) {
			if (destinyBytes[k] != emptyByte) {
				emptyEnd = false;
			}
		}

		if (emptyEnd) {
			destinyBytes = cleanArrFromEmptyBite(destinyBytes);
		}

		return destinyBytes;
	}

	private short[] addShortArray(short[] firstArr, short[] secondArr) {
		short[] newArray = new short[firstArr.length + secondArr.length];
		int currentIndex = 0;

		for (int j = 0; j < firstArr.length; j++) {
			newArray[currentIndex] = firstArr[j];
			currentIndex++;
		}

		for (int k = 0; k < secondArr.length; k++) {
			newArray[currentIndex] = secondArr[k];
			currentIndex++;
		}

		return newArray;
	}

	/**
	 * Widens bytes to unsigned values first, so shifts and sums below never go negative. Byte 0 is
	 * not read, bytes 1 and 2 form the first big-endian 16-bit command word, and data starts at
	 * index 3. One block must expand to at most 32768 values, or dest overflows.
	 */
	private short[] LZRW1KHdecompres(byte[] src) {

		short[] source = new short[src.length];

		int index = 0;
		for (byte value : src) {
			source[index] = (short) (value & 0xFF);
			index++;
		}

		short[] dest = new short[32768];

		Integer destIndex = 0;
		Integer srcIndex = 3;
		Integer size, pos;
		byte bit = 16;
		int command = (source[1] << 8) + source[2];

		while (srcIndex < src.length) {
			
			// After all 16 command bits are used, the next two source bytes become the new command
			// word.
			if (bit == 0) {
				command = (source[srcIndex] << 8) + source[srcIndex + 1];
				command = command & 0xFFFF;
				bit = 16;
				srcIndex = srcIndex + 2;
			}

			if ((command & 0x8000) == 0) {
				dest[destIndex++] = source[srcIndex++];
			} else {
				// A 12-bit back distance built from the first byte and the high nibble of the
				// second. Bytes 01 23 give 0x012, which is 18.
				pos = (source[srcIndex] << 4) + ((source[srcIndex + 1]) >> 4);

				if (pos == 0) {
					// Zero distance means a run. For bytes 00 00 05 41, size is 0+5+15=20, so 21
					// copies of 0x41 are written and 4 source bytes consumed.
					size = ((source[srcIndex + 1]) << 8) + (source[srcIndex + 2]) + 15;
					for (int k = 0; k <= size; k++) {
						dest[destIndex + k] = source[srcIndex + 3];
					}
					srcIndex = srcIndex + 4;
					destIndex = destIndex + size + 1;
				} else {
					// The low nibble plus 2 gives size, and size+1 bytes are copied. For 01 23
					// that is 6 bytes from 18 back. Copying one byte at a time lets a distance
					// shorter than the length repeat the pattern.
					size = (source[srcIndex + 1] & 15) + 2;
					for (int k = 0; k <= size; k++) {
						dest[destIndex + k] = dest[destIndex - pos + k];
					}
					srcIndex = srcIndex + 2;
					destIndex = destIndex + size + 1;
				}
			}

			command = command << 1;
			command = command & 0xFFFF;
			DES_SIZE = destIndex;
			bit--;
		}
		return Arrays.copyOf(dest, destIndex);
	}

	/**
	 * The given start is used for the cut, and the shared cursor advances by length. Callers pass
	 * the cursor, so reads stay sequential.
	 */
	private String readSignature(String readContent, Integer start, Integer length) {
		CURRENTLY_READ_BYTE = CURRENTLY_READ_BYTE + length;

		return (String) readContent.subSequence(start, start + length);
	}

	/**
	 * ISO-8859-1 maps each byte to one char of equal value, so char offsets equal byte offsets. An
	 * IOException is printed and the text read so far is returned.
	 */
	private String readByte(byte[] srcData) {

		String content = "";
		InputStream is = null;
		is = new ByteArrayInputStream(srcData);
		BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is, StandardCharsets.ISO_8859_1));
		try {
			for (int readChar = bufferedReader.read(); readChar != -1; readChar = bufferedReader.read()) {
				content += (char) readChar;
			}

		} catch (IOException e1) {
			e1.printStackTrace();

		} finally {
			try {
				bufferedReader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return content;
	}

	/**
	 * Throws ArrayIndexOutOfBoundsException if from+count passes the end of arr.
	 */
	private static byte[] splitParamTable(int from, int count, byte[] arr) {
		byte[] paramTmp = new byte[count];
		int i = from;

		for (int j = 0; i < (from + count); j++) {
			paramTmp[j] = arr[i];
			i++;
		}
		return paramTmp;
	}

	private static int convertShortArrToInt(byte[] arr) {

		ByteBuffer buffer = ByteBuffer.wrap(arr);
		buffer.order(ByteOrder.LITTLE_ENDIAN);
		return buffer.getShort() & 0xFFFF;
	}

	public String getNameFile() {
		return nameFile;
	}

	public void setNameFile(String nameFile) {
		this.nameFile = nameFile;
	}

	/**
	 * Each block is a two-byte little-endian length followed by that many bytes. A zero length
	 * only skips its two bytes. A block running past the end keeps zeros in its missing tail. Keys
	 * count from 1 and keep input order.
	 */
	private LinkedHashMap<Integer, byte[]> splitArrByte(byte[] arr) {
		LinkedHashMap<Integer, byte[]> destMap = new LinkedHashMap<>();
		Integer sourceSize = arr.length;
		Integer currentRead = 0;
		Integer currentPart = 1;

		while (currentRead < sourceSize) {

			byte[] partSizeBytes = new byte[2];
			for (int j = 0; j < 2; j++) {
				partSizeBytes[j] = arr[currentRead++];
			}

			int partSourceSize = convertShortArrToInt(partSizeBytes);

			if (partSourceSize == 0) {
				continue;
			}

			byte[] partOfArr = new byte[partSourceSize];

			for (int i = 0; i < partSourceSize; i++) {

				if (currentRead < sourceSize) {
					partOfArr[i] = arr[currentRead++];
				}
			}

			destMap.put(currentPart++, partOfArr);
		}

		return destMap;
	}

	private byte[] splitNaglByteArr(byte[] srcArr) {

		// Copies 266 header bytes, zero-padded when the input is shorter.
		Integer NAGLOWEK_SIZE = PAKER_SIGNATURE_SIZE + PAKER_VERSION_SIZE + 256;

		byte[] resultArr = new byte[NAGLOWEK_SIZE];

		for (int j = 0; j < NAGLOWEK_SIZE && j < srcArr.length; j++) {
			resultArr[j] = srcArr[j];
		}

		return resultArr;
	}

	/**
	 * Removes trailing zero bytes but never shrinks below ORIGINAL_FILE_SIZE. A 1030-byte result
	 * ending in 30 zeros with an original size of 1010 becomes 1010 bytes. Zeros inside the
	 * original size stay.
	 */
	private byte[] cleanArrFromEmptyBite(byte[] source) {

		LinkedList<Byte> byteList = new LinkedList<>();

		for (int i = 0; i < source.length; i++) {
			byteList.add(source[i]);
		}

		Byte emptyByte = 0;

		boolean emptyEnd = true;

		for (int k = Math.max(0, source.length - 10); k < source.length; k++) {
			if (source[k] != emptyByte) {
				emptyEnd = false;
			}
		}

		if (emptyEnd) {

			// The == test between boxed Bytes holds because boxing reuses one cached object per
			// byte value.
			while (byteList.size() > ORIGINAL_FILE_SIZE && byteList.getLast() == emptyByte) {
				byteList.removeLast();
			}

		}

		Object[] array = byteList.toArray();
		byte[] arrBytes = new byte[array.length];
		for (int j = 0; j < array.length; j++) {
			byte b = (Byte) array[j];
			arrBytes[j] = b;
		}
		return arrBytes;
	}
}
