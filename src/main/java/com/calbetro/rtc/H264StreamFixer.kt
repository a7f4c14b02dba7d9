package com.calbetro.rtc

import java.io.ByteArrayOutputStream

/**
 * Watches the H.264 byte stream an encoder emits, detects when parameter sets
 * (SPS/PPS) or a key frame appear, and rewrites a Baseline (66) SPS that lacks
 * the constraint_set0 flag so it signals Constrained Baseline.
 *
 * Only the constraint flags byte of such an SPS is touched. If the SPS is not
 * Baseline, or already carries constraint_set0, nothing changes.
 */
class H264StreamFixer(
    /** Called when the produced SPS's profile changes. */
    private val onProfile: (Profile) -> Unit = {},
) {

    /** Profile fields read from an SPS. */
    data class Profile(val profileIdc: Int, val constraints: Int, val levelIdc: Int) {
        /** RFC 6184 `profile-level-id` value as 6 lowercase hex digits. */
        val profileLevelId: String
            get() = "%02x%02x%02x".format(profileIdc, constraints, levelIdc)

        /**
         * Whether this profile is "Constrained Baseline". True for baseline (66)
         * with the constraint_set0 flag (0x40), and for main (77) / extended (88)
         * that carry both constraint_set0 + set1 (0xC0).
         */
        fun isConstrainedBaseline(): Boolean = when (profileIdc) {
            66 -> (constraints and 0x40) != 0
            77, 88 -> (constraints and 0xC0) == 0xC0
            else -> false
        }
    }

    /** Result of processing one encoded buffer. */
    class Result(val bytes: ByteArray, val isKeyFrame: Boolean, val changed: Boolean)

    private var sps: ByteArray? = null
    private var pps: ByteArray? = null
    private var lastProfile: Profile? = null

    val profile: Profile? get() = lastProfile

    private fun readProfile(raw: ByteArray) {
        val p = parseProfile(raw) ?: return
        // Profile is a data class, so the callback fires only when a field differs from the last
        // SPS seen.
        if (p == lastProfile) return
        lastProfile = p
        onProfile(p)
    }

    /**
     * Rewrites the SPS to Constrained Baseline (only the constraint flags byte),
     * caches SPS/PPS, and re-emits an access unit, re-attaching the cached SPS/PPS
     * to an IDR that lacks them. SEI and AUD NALs are dropped from the output.
     */
    fun process(buf: ByteArray): Result {
        val nals = split(buf)
        // A buffer with no start code passes through untouched and is never a key frame.
        if (nals.isEmpty()) return Result(buf, isKeyFrame = false, changed = false)

        var isSlice = false
        var hasSps = false
        var hasPps = false
        var changed = false

        val nalList = nals.toMutableList()
        for (i in nalList.indices) {
            when (type(nalList[i])) {
                NAL_SPS -> {
                    val fixed = constrainBaseline(nalList[i])
                    // constrainBaseline returns the same instance when nothing is patched, so
                    // reference inequality means the SPS was rewritten.
                    if (fixed !== nalList[i]) { nalList[i] = fixed; changed = true }
                    // The patched SPS is cached, so an SPS re-attached to a later IDR already
                    // signals Constrained Baseline.
                    sps = fixed
                    hasSps = true
                    readProfile(fixed)
                }
                NAL_PPS -> { pps = nalList[i]; hasPps = true }
                // Only IDR slices make a key frame, so a buffer with just SPS/PPS reports
                // isKeyFrame false.
                NAL_IDR -> isSlice = true
                // Setting changed forces the rebuild below, which is where SEI and AUD are
                // dropped.
                NAL_SEI, NAL_AUD -> changed = true
            }
        }
        // Re-attach only to an IDR that arrives without its own parameter sets, and only after an
        // earlier buffer supplied them. Before that the IDR goes out without them.
        val reattachSps = isSlice && !hasSps && sps != null
        val reattachPps = isSlice && !hasPps && pps != null
        // With nothing to drop or add, the original array is returned with its own start codes.
        if (!changed && !reattachSps && !reattachPps) {
            return Result(buf, isSlice, false)
        }
        // 64 bytes of headroom for re-attached SPS/PPS. The stream grows if they need more.
        val out = ByteArrayOutputStream(buf.size + 64)
        if (reattachSps) write(out, sps!!)
        if (reattachPps) write(out, pps!!)
        for (nal in nalList) {
            // SEI and AUD are not re-emitted.
            val nalType = type(nal)
            if (nalType == NAL_SEI || nalType == NAL_AUD) continue
            write(out, nal)
        }
        return Result(out.toByteArray(), isSlice, true)
    }

    companion object {
        const val NAL_IDR = 5
        const val NAL_SEI = 6
        const val NAL_SPS = 7
        const val NAL_PPS = 8
        const val NAL_AUD = 9
        /**
         * Output always uses 4-byte start codes, whatever the input used.
         */
        private val START = byteArrayOf(0, 0, 0, 1)

        /** Writes one NAL prefixed with a 4-byte start code. */
        private fun write(out: ByteArrayOutputStream, nal: ByteArray) {
            out.write(START)
            out.write(nal)
        }

        /** Lightweight, stateless inspection of one access unit (used by the bitstream self-test). */
        fun inspect(buf: ByteArray): Inspection {
            var hasSps = false
            var hasPps = false
            var idrCount = 0
            var profile: Profile? = null
            for (nal in split(buf)) {
                when (type(nal)) {
                    NAL_SPS -> {
                        hasSps = true
                        // Reports the profile as it will look after rewriting, taken from the
                        // first SPS only.
                        if (profile == null) profile = parseProfile(constrainBaseline(nal))
                    }
                    NAL_PPS -> hasPps = true
                    NAL_IDR -> idrCount++
                }
            }
            return Inspection(hasSps, hasPps, idrCount, profile)
        }

        /**
         * For a Baseline SPS without constraint_set0, returns a copy with the
         * constraint flags set; otherwise returns `nal` itself.
         */
        fun constrainBaseline(nal: ByteArray): ByteArray {
            // Bytes 1 to 3 (profile_idc, constraint flags, level_idc) must exist.
            if (nal.size < 4 || type(nal) != NAL_SPS) return nal
            val profileIdc = nal[1].toInt() and 0xFF
            val idc = nal[2].toInt() and 0xFF
            // (idc and 0x40) binds before !=, so an SPS that already has constraint_set0 is
            // returned as received.
            if (profileIdc != 66 || idc and 0x40 != 0) return nal // not Baseline, or already constrained

            val patched = nal.copyOf()
            // Sets constraint_set0, set1 and set2 together (0xE0) and keeps the lower bits.
            // Example: profile-level-id 42001f becomes 42e01f.
            patched[2] = (idc or 0xE0).toByte() // constraint_set0+1+2 flags; rest unchanged
            return patched
        }

        /** Profile fields of an SPS NAL, or null if `nal` isn't an SPS. */
        fun parseProfile(nal: ByteArray): Profile? {
            if (nal.size < 4 || type(nal) != NAL_SPS) return null
            return Profile(
                profileIdc = nal[1].toInt() and 0xFF,
                constraints = nal[2].toInt() and 0xFF,
                levelIdc = nal[3].toInt() and 0xFF,
            )
        }

        /**
         * Splits an Annex-B buffer into NAL units (without start codes),
         * tolerating both 3-byte and 4-byte start codes.
         */
        fun split(buf: ByteArray): List<ByteArray> {
            val starts = mutableListOf<IntArray>()
            var i = 0
            // 00 00 00 01 fails the 3-byte test at i because the third byte is 0, then matches as
            // a 4-byte code. Each entry holds the start-code offset, which ends the previous NAL,
            // and the payload offset.
            while (i + 2 < buf.size) {
                if (buf[i] == 0.toByte() && buf[i + 1] == 0.toByte()) {
                    if (buf[i + 2] == 1.toByte()) {
                        starts.add(intArrayOf(i, i + 3)); i += 3; continue
                    } else if (i + 3 < buf.size && buf[i + 2] == 0.toByte() && buf[i + 3] == 1.toByte()) {
                        starts.add(intArrayOf(i, i + 4)); i += 4; continue
                    }
                }
                i++
            }
            val nals = mutableListOf<ByteArray>()
            for (idx in starts.indices) {
                val from = starts[idx][1]
                val to = if (idx + 1 < starts.size) starts[idx + 1][0] else buf.size
                var end = to
                while (end > from && buf[end - 1] == 0.toByte()) end-- // trailing zeros aren't part of the NAL
                if (end > from) nals.add(buf.copyOfRange(from, end))
            }
            return nals
        }

        /**
         * The low 5 bits of the header byte are nal_unit_type. -1 marks an empty NAL.
         */
        fun type(nal: ByteArray): Int = if (nal.isEmpty()) -1 else nal[0].toInt() and 0x1F
    }

    /** Result of [inspect]. */
    data class Inspection(
        val hasSps: Boolean,
        val hasPps: Boolean,
        val idrCount: Int,
        val profile: Profile?,
    )
}
