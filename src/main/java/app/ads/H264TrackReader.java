/*
 * Splits an H.264 byte stream into NAL units at start codes and turns them into samples on a track
 * output, taking the video format from the stream's parameter sets. e must run before d, because d
 * uses the trackOutput and nalState that e creates. f sets the time and random-access hint for
 * data that follows, d consumes bytes, and a clears parsing state. Until a format is emitted, SPS
 * and PPS units are buffered and turned into one video/avc TrackFormat. SEI units always go to
 * sampleQueue, and an access unit delimiter closes the sample before it.
 */
package app.ads;

import com.google.android.gms.internal.ads.v00;

import extractor.TrackIdGenerator;
import video.PpsData;

import java.util.ArrayList;
import java.util.Arrays;

public final class H264TrackReader implements com.google.android.gms.internal.ads.y_2 {
    public final SeiConsumer sampleQueue;
    /**
     * Start-code match state carried between d calls so a start code split across buffers is still
     * found; a clears it.
     */
    public final boolean[] prefixFlags;
    public final NalUnitBuffer spsReader;
    public final NalUnitBuffer ppsReader;
    public final NalUnitBuffer seiReader;
    public long totalBytes;
    public long pendingTimeUs;
    public final ParsableBuffer seiScratch;
    /**
     * Random-access hint from f that stays set until a keyframe is marked; while it is set,
     * non-IDR slices also make a sample a keyframe.
     */
    public boolean seenKeyframe;
    public String formatId;
    public v00 trackOutput;
    public NalSampleReader nalState;
    public boolean hasFormat;

    @Override
    public final void a() {
        totalBytes = 0;
        seenKeyframe = false;
        pendingTimeUs = -9223372036854775807L;
        NalUnits.clearPrefixFlags(prefixFlags);
        spsReader.reset();
        ppsReader.reset();
        seiReader.reset();
        NalSampleReader nalState = this.nalState;
        if (nalState != null) {
            // Without this, the next delimiter would emit a sample spanning data from before the
            // reset.
            nalState.readingSample = false;
        }
    }

    @Override
    public final void c() {
    }

    @Override
    public final void d(ParsableBuffer data) {
        NalUnitBuffer sps;

        com.google.android.gms.internal.ads.pj.b(this.trackOutput);
        int sdkVersion = Platform.sdkVersion;
        int offset = data.getPosition();
        int limit = data.getLimit();
        byte[] array = data.data;
        this.totalBytes += (long) data.bytesLeft();
        // All input is written to the track up front, so the sample offsets computed below count
        // backwards from the end of the written data.
        this.trackOutput.e(data, data.bytesLeft(), 0);
        while (true) {
            int pos = NalUnits.findNalUnit(array, offset, limit, prefixFlags);
            if (pos == limit) break;
            int absPos = pos + 3;
            // The byte after the three-byte start code is the NAL header; its low five bits are
            // the unit type.
            int nalType = array[absPos] & 0x1F;
            // Negative only when the start code began before offset, carried over through
            // prefixFlags; its magnitude is then passed to each endNalUnit.
            int overread = pos - offset;
            if (overread > 0) {
                if (!hasFormat) {
                    spsReader.appendData(array, offset, pos);
                    ppsReader.appendData(array, offset, pos);
                }
                seiReader.appendData(array, offset, pos);
            }
            int overreadBytes = limit - pos;
            // Absolute stream position of the start code just found, which ends the current NAL
            // unit.
            long nalPocAtEnd = totalBytes - (long) overreadBytes;
            int bytesSinceSpsBuf = overread < 0 ? -overread : 0;
            long pts = pendingTimeUs;
            if (!hasFormat) {
                spsReader.endNalUnit(bytesSinceSpsBuf);
                ppsReader.endNalUnit(bytesSinceSpsBuf);
                if (!hasFormat) {
                    // A format needs both parameter sets. Initialization data holds copies of the
                    // SPS then the PPS, and both parsed sets are registered by id in nalState
                    // before the buffers are reset.
                    if (spsReader.isCompleted && ppsReader.isCompleted) {
                        ArrayList nalUnits = new ArrayList();
                        sps = spsReader;
                        nalUnits.add(Arrays.copyOf(sps.nalData, sps.nalLength));
                        sps = ppsReader;
                        nalUnits.add(Arrays.copyOf(sps.nalData, sps.nalLength));
                        sps = spsReader;
                        SpsData config = NalUnits.parseSps(sps.nalData, 4, sps.nalLength);
                        sps = ppsReader;
                        NalUnitBuffer pps = sps;
                        PpsData parsedPps = NalUnits.parsePps(pps.nalData, 4, pps.nalLength);
                        String codecs = CodecStrings.avcCodecString(config.profileIdc, config.constraintFlags, config.levelIdc);
                        v00 out = trackOutput;
                        FormatBuilder fb = new FormatBuilder();
                        fb.id = formatId;
                        fb.sampleMimeType = "video/avc";
                        fb.codecs = codecs;
                        fb.width = config.width;
                        fb.height = config.height;
                        fb.pixelWidthHeightRatio = config.pixelAspectRatio;
                        fb.initializationData = nalUnits;
                        out.d(new TrackFormat(fb));
                        hasFormat = true;
                        nalState.spsById.append(config.seqParameterSetId, config);
                        nalState.ppsById.append(parsedPps.picParameterSetId, parsedPps);
                        spsReader.reset();
                        ppsReader.reset();
                    }
                } else if (spsReader.isCompleted) {
                    SpsData config = NalUnits.parseSps(spsReader.nalData, 4, spsReader.nalLength);
                    nalState.spsById.append(config.seqParameterSetId, config);
                    spsReader.reset();
                } else if (ppsReader.isCompleted) {
                    NalUnitBuffer pps = ppsReader;
                    PpsData parsedPps = NalUnits.parsePps(pps.nalData, 4, pps.nalLength);
                    nalState.ppsById.append(parsedPps.picParameterSetId, parsedPps);
                    ppsReader.reset();
                }
            }
            if (seiReader.endNalUnit(bytesSinceSpsBuf)) {
                NalUnitBuffer sei = seiReader;
                int seiLen = NalUnits.unescape(sei.nalData, sei.nalLength);
                seiScratch.reset(seiReader.nalData, seiLen);
                seiScratch.setPosition(4);
                sampleQueue.consume(pts, seiScratch);
            }
            NalSampleReader nalRef = nalState;
            boolean formatFlag = hasFormat;
            boolean keyFlag = seenKeyframe;
            // nalUnitType still holds the type of the unit now ending, and a delimiter (type 9)
            // ends the sample before it. Example: sample at 100, delimiter at 400, next start code
            // at 420, 1000 bytes written: size is 400 - 100 = 300, and offset is 580 + 20 = 600
            // bytes written after the sample.
            if (nalRef.nalUnitType == 9) {
                if (formatFlag && nalRef.readingSample) {
                    long deltaPos = nalRef.nalUnitStartPosition;
                    int bytesSinceNal = overreadBytes + (int) (nalPocAtEnd - deltaPos);
                    long nalTs = nalRef.sampleTimeUs;
                    if (nalTs != -9223372036854775807L) {
                        boolean keyInBuf = nalRef.sampleIsKeyframe;
                        long nalStart = nalRef.samplePosition;
                        nalRef.output.f(nalTs, keyInBuf ? 1 : 0, (int) (deltaPos - nalStart), bytesSinceNal, null);
                    }
                }
                nalRef.samplePosition = nalRef.nalUnitStartPosition;
                nalRef.sampleTimeUs = nalRef.nalUnitTimeUs;
                nalRef.sampleIsKeyframe = false;
                nalRef.readingSample = true;
            }
            // IDR slices (type 5) always make the sample a keyframe; type 1 slices do so only
            // while seenKeyframe is set.
            boolean newKey = nalRef.sampleIsKeyframe | (nalRef.nalUnitType == 5 || (keyFlag && nalRef.nalUnitType == 1));
            nalRef.sampleIsKeyframe = newKey;
            if (newKey) {
                seenKeyframe = false;
            }
            long pend = pendingTimeUs;
            if (!hasFormat) {
                spsReader.startNalUnit(nalType);
                ppsReader.startNalUnit(nalType);
            }
            seiReader.startNalUnit(nalType);
            nalRef.nalUnitType = nalType;
            nalRef.nalUnitTimeUs = pend;
            nalRef.nalUnitStartPosition = nalPocAtEnd;
            offset = absPos;
        }
        // Bytes after the last start code belong to a unit that is still open; they are buffered
        // until a later call finds its end.
        if (!hasFormat) {
            spsReader.appendData(array, offset, limit);
            ppsReader.appendData(array, offset, limit);
        }
        seiReader.appendData(array, offset, limit);
    }

    @Override
    public final void e(ExtractorSink extractorOutput, TrackIdGenerator idGen) {
        idGen.generateNewId();
        formatId = idGen.getFormatId();
        idGen.checkInitialized();
        // Creates the track output and nalState that d needs, so this must run before any d call;
        // the SEI consumer gets its own tracks from the same generator.
        trackOutput = extractorOutput.track(idGen.trackId, 2);
        nalState = new NalSampleReader(trackOutput);
        sampleQueue.createTracks(extractorOutput, idGen);
    }

    @Override
    public final void f(long pts, int flags) {
        // The unset sentinel keeps the previous time. Bit value 2 of flags is OR-ed into
        // seenKeyframe, so it stays set until a keyframe clears it.
        if (pts != -9223372036854775807L) {
            pendingTimeUs = pts;
        }
        seenKeyframe |= (flags & 2) != 0;
    }

    public H264TrackReader(SeiConsumer valueOf) {
        sampleQueue = valueOf;
        prefixFlags = new boolean[3];
        // The three buffers collect SPS (7), PPS (8) and SEI (6) units, using the H.264 type
        // numbers.
        spsReader = new NalUnitBuffer(7);
        ppsReader = new NalUnitBuffer(8);
        seiReader = new NalUnitBuffer(6);
        pendingTimeUs = -9223372036854775807L;
        seiScratch = new ParsableBuffer(1);
    }
}
