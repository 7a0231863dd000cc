package app.radio.validation

import com.reactnativeradioplayer.RadioPlayerService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL

/**
 * Contains a validation process to check whether an arbitrary url is an audio
 * stream.
 * Recognizes ADTS (AAC), MP3, Ogg, FLAC and ID3-tagged data and rejects HTML pages.
 * Other bytes may precede the first frame, so the ADTS and MP3 sync words are
 * searched for anywhere in the data read.
 *
 * This class orchestrates the validation by delegating to specialized helper classes:
 * - [StreamViolationNotifier] - handles invalid stream notifications
 * - [PlaybackStarter] - handles playback initialization
 */
internal class StreamValidator(
  private val service: RadioPlayerService,
  private val url: String,
  private val artworkUrl: String?,
  private val stationName: String?,
  private val shouldPlay: Boolean,
) {
  /**
   * probe blocks on network I/O in the caller's context. Only the follow-up work switches to Main.
   */
  suspend fun validate() {
    val result = probe()
    if (!result.isValid) {
      withContext(Dispatchers.Main) {
        StreamViolationNotifier(service, result).run()
      }
    } else {
      withContext(Dispatchers.Main) {
        PlaybackStarter(service, stationName.orEmpty(), artworkUrl.orEmpty(), shouldPlay, url).run()
      }
    }
  }

  private fun probe(): ValidationResult =
    try {
      val connection =
        (URL(url).openConnection() as HttpURLConnection).apply {
          connectTimeout = 5_000
          readTimeout = 5_000
          // Identity encoding keeps the bytes uncompressed so sync words can be scanned.
          // Icy-MetaData 0 keeps metadata blocks from breaking frame chaining.
          setRequestProperty("Accept-Encoding", "identity")
          setRequestProperty("Icy-MetaData", "0")
          instanceFollowRedirects = true
        }
      try {
        inspect(connection)
      } finally {
        // Runs whether inspect returns or throws.
        connection.disconnect()
      }
    } catch (e: SocketTimeoutException) {
      ValidationResult(error = "Connection timed out", isValid = false)
    } catch (e: IOException) {
      ValidationResult(error = "Connection failed: ${e.message}", isValid = false)
    } catch (e: Exception) {
      ValidationResult(error = "Unexpected error: ${e.message}", isValid = false)
    }

  private fun inspect(connection: HttpURLConnection): ValidationResult {
    val statusCode = connection.responseCode
    val contentType = connection.contentType?.lowercase() ?: ""

    if (statusCode !in 200..299) {
      return ValidationResult(error = "HTTP $statusCode", isValid = false)
    }

    val playlistUrl = url.endsWith(".m3u8", ignoreCase = true) ||
      url.endsWith(".m3u", ignoreCase = true) ||
      url.endsWith(".pls", ignoreCase = true)

    // This runs before the playlist check; a playlist URL served as text/plain goes on to it.
    if (contentType.contains("text/html") || (contentType.contains("text/plain") && !playlistUrl)) {
      return ValidationResult(error = "Server returned $contentType, not audio", isValid = false)
    }

    if (contentType.contains("mpegurl") ||
      contentType.contains("x-scpls") ||
      contentType.contains("application/vnd.apple") ||
      playlistUrl
    ) {
      // The playlist body is not read or parsed.
      return ValidationResult(format = "playlist", isValid = true)
    }

    val bytes = connection.inputStream.use { readHead(it) }

    if (bytes.size < 4) {
      return ValidationResult(
        error = "Stream returned insufficient data (${bytes.size} bytes)",
        isValid = false,
      )
    }

    // Only the first 256 bytes are decoded. Trimming lets leading whitespace before the tag still
    // match.
    val textHead = String(bytes, 0, minOf(bytes.size, 256), Charsets.US_ASCII).trim()
    if (textHead.startsWith("<!DOCTYPE", ignoreCase = true) ||
      textHead.startsWith("<html", ignoreCase = true) ||
      textHead.startsWith("<HTML", ignoreCase = true)
    ) {
      return ValidationResult(error = "Server returned HTML instead of audio", isValid = false)
    }

    // Ogg and FLAC are known by their magic at byte 0, so a chance sync pair in their data is not
    // scanned; nor is an ID3v2 tag, whose frames start after its 10-byte header and the syncsafe
    // size in bytes 6 to 9. ADTS is tried first because every ADTS sync also matches the looser
    // MP3 mask. Any non-null result from adtsResult, valid or not, ends the chain.
    val magic = String(bytes, 0, 4, Charsets.US_ASCII)
    val scanFrom = when {
      magic == "OggS" || magic == "fLaC" -> bytes.size
      magic.startsWith("ID3") && bytes.size >= 10 ->
        10 + (6..9).fold(0) { size, i -> (size shl 7) or (bytes[i].toInt() and 0x7F) }
      else -> 0
    }
    val scanned = bytes.copyOfRange(minOf(scanFrom, bytes.size), bytes.size)
    return findAdtsSync(scanned)?.let { adtsResult(scanned, it) }
      ?: findMp3Sync(scanned)?.let { mp3Result(scanned, it) }
      ?: when {
        // Ogg Vorbis / Opus - magic "OggS"
        bytes.size >= 4 &&
          bytes[0] == 0x4F.toByte() &&
          bytes[1] == 0x67.toByte() &&
          bytes[2] == 0x67.toByte() &&
          bytes[3] == 0x53.toByte() ->
          ValidationResult(format = "ogg", isValid = true)

        // FLAC - magic "fLaC"
        bytes.size >= 4 &&
          bytes[0] == 0x66.toByte() &&
          bytes[1] == 0x4C.toByte() &&
          bytes[2] == 0x61.toByte() &&
          bytes[3] == 0x43.toByte() ->
          ValidationResult(format = "flac", isValid = true)

        // ID3v2 tag present but ADTS not found yet - assume real audio
        bytes.size >= 3 &&
          bytes[0] == 0x49.toByte() &&
          bytes[1] == 0x44.toByte() &&
          bytes[2] == 0x33.toByte() ->
          ValidationResult(format = "id3-tagged", isValid = true)

        // Cannot identify, fail open so we don't reject valid unknown streams
        else -> ValidationResult(format = "unknown", isValid = true)
      }
  }

  /** Read up to 8 KB from the stream. */
  private fun readHead(stream: InputStream): ByteArray {
    val limit = 8192
    val buf = ByteArray(limit)
    var total = 0
    // A read may return fewer bytes than asked, so this loops until 8 KB or end of stream. An
    // empty stream gives an empty array.
    while (total < limit) {
      val n = stream.read(buf, total, limit - total)
      if (n == -1) break
      total += n
    }
    return buf.copyOf(total)
  }

  /**
   * Scan for the first ADTS sync word (0xFF 0xF_), where the 4 low nibble bits
   * are undefined.
   */
  private fun findAdtsSync(bytes: ByteArray): Int? {
    // Stops one byte early so that i + 1 stays in range. Fewer than two bytes give null.
    for (i in 0 until bytes.size - 1) {
      if ((bytes[i].toInt() and 0xFF) == 0xFF && (bytes[i + 1].toInt() and 0xF0) == 0xF0) return i
    }
    return null
  }

  private fun findMp3Sync(bytes: ByteArray): Int? {
    for (i in 0 until bytes.size - 1) {
      if ((bytes[i].toInt() and 0xFF) == 0xFF && (bytes[i + 1].toInt() and 0xE0) == 0xE0) return i
    }
    return null
  }

  private fun adtsResult(
    bytes: ByteArray,
    start: Int,
  ): ValidationResult? {
    var pos = start
    var frames = 0

    // Each frame needs its full 7-byte header inside the head. At most three frames are chained.
    while (pos + 7 <= bytes.size && frames < 3) {
      val b0 = bytes[pos].toInt() and 0xFF
      val b1 = bytes[pos + 1].toInt()

      // Sync word: 12 bits (0xFFF)
      if (b0 != 0xFF || (b1 and 0xF0) != 0xF0) break

      val protectionAbsent = b1 and 0x01

      // For example, byte 2 = 0x50 gives (0x50 ushr 2) and 0xF = 4.
      val samplingFreqIndex = ((bytes[pos + 2].toInt() and 0xFF) ushr 2) and 0xF
      val channelConfig = (((bytes[pos + 2].toInt() and 0x01) shl 2) or
              ((bytes[pos + 3].toInt() and 0xFF) ushr 6))
      // Layer: 2 bits
      val layer = ((b1 and 0xFF) ushr 1) and 0x3
      // ADTS headers carry layer 0. Other values suggest MPEG audio, so null lets the MP3 check
      // run.
      if (layer != 0) return null

      if (samplingFreqIndex > 12) {
        return ValidationResult(
          format = "adts",
          error = "Invalid sampling frequency index ($samplingFreqIndex)",
          isValid = false,
        )
      }

      if (channelConfig > 7) {
        return ValidationResult(
          format = "adts",
          error = "Invalid channel configuration ($channelConfig)",
          isValid = false,
        )
      }

      // Frame length: 13 bits
      val frameLength =
        ((bytes[pos + 3].toInt() and 0x03) shl 11) or
                ((bytes[pos + 4].toInt() and 0xFF) shl 3) or
                (((bytes[pos + 5].toInt() and 0xFF) ushr 5) and 0x07)

      // The header is 7 bytes, or 9 when a CRC follows (protection_absent = 0). The frame length
      // includes the header.
      val minHeaderSize = if (protectionAbsent == 1) 7 else 9
      if (frameLength < minHeaderSize) {
        return ValidationResult(
          format = "adts",
          error = "ADTS frame length ($frameLength) smaller than header ($minHeaderSize)",
          isValid = false,
        )
      }

      if (frameLength > 8192) {
        return ValidationResult(
          format = "adts",
          error = "ADTS frame size ($frameLength) exceeds maximum (8192)",
          isValid = false,
        )
      }

      frames++
      pos += frameLength
    }

    // Two chained frames are required so that a stray 0xFFF pair in other data is not taken for
    // AAC.
    return if (frames >= 2) {
      ValidationResult(format = "adts/aac", isValid = true)
    } else {
      ValidationResult(
        format = "adts",
        error = "Found ADTS sync but only $frames valid frame(s)",
        isValid = false,
      )
    }
  }

  private fun mp3Result(
    bytes: ByteArray,
    start: Int,
  ): ValidationResult? {
    // Bitrate lookup table for MPEG Version 1, Layer 3
    val bitrateTable =
      intArrayOf(
        0, 32, 40, 48, 56, 64, 80, 96,
        112, 128, 160, 192, 224, 256, 320, -1,
      )

    val sampleRateTable = intArrayOf(44_100, 48_000, 32_000, 0)

    var pos = start
    var frames = 0

    while (pos + 4 <= bytes.size && frames < 3) {
      val b0 = bytes[pos].toInt() and 0xFF
      val b1 = bytes[pos + 1].toInt()

      if (b0 != 0xFF || (b1 and 0xE0) != 0xE0) break

      val b2 = bytes[pos + 2].toInt() and 0xFF
      // For example, b2 = 0x90 gives bitrate index 9 (128 kbps), sample rate index 0 (44100 Hz)
      // and padding 0.
      val bitrateIndex = (b2 shr 4) and 0xF
      val sampleRateIndex = (b2 shr 2) and 0x3
      val padding = (b2 shr 1) and 0x1

      if (bitrateIndex == 0 || bitrateIndex == 15) {
        return ValidationResult(
          format = "mp3",
          error = "Invalid MP3 bitrate index ($bitrateIndex)",
          isValid = false,
        )
      }

      if (sampleRateIndex == 3) {
        return ValidationResult(
          format = "mp3",
          error = "Invalid MP3 sample rate index",
          isValid = false,
        )
      }

      val bitrate = bitrateTable[bitrateIndex] * 1000
      val sampleRate = sampleRateTable[sampleRateIndex]

      if (bitrate == 0 || sampleRate == 0) break

      // For example, at 128 kbps and 44100 Hz, 144 * 128000 / 44100 = 417, or 418 with padding.
      val frameSize = (144 * bitrate / sampleRate) + padding
      if (frameSize < 4 || frameSize > 8192) {
        return ValidationResult(
          format = "mp3",
          error = "Invalid MP3 frame size ($frameSize)",
          isValid = false,
        )
      }

      frames++
      pos += frameSize
    }

    return if (frames >= 2) {
      ValidationResult(format = "mp3", isValid = true)
    } else {
      // Null rather than invalid, so the magic-number checks still get a chance.
      null
    }
  }
}
