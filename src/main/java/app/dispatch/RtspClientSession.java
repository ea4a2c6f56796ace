/*
 * Serves many roles through three generic fields whose types are chosen by the constructor used,
 * and every method casts them back. With a SparseArray in `entries`, it keeps values keyed by
 * stream id in ascending order and tracks a cursor. With stream metadata, it scans input for frame
 * headers that carry a sync code and brackets a target sample for seeking. With a streaming
 * client, it builds numbered requests, registers them as pending, sends them and can resend the
 * last one. Other modes report exposure range, map orientation to rotation, or fan capture events
 * out to a listener list.
 */
package app.dispatch;

import android.app.Activity;
import android.hardware.camera2.CameraCharacteristics;
import android.net.Uri;
import android.util.Range;
import android.util.SparseArray;
import android.view.OrientationEventListener;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterables;

import callbacks.IndexedCallback;
import cameracompat.CameraCharacteristicsCompat;
import cameracore.ExposureState;
import cameraimpl.CameraCaptureFailure;
import cameraimpl.CaptureCallback;
import cameraimpl.CaptureProgressCallback;
import cameraimpl.CaptureResult;
import extractor.ExtractorInput;
import extractor.StreamMetadata;
import extractor.TimestampSeeker;
import headers.HeaderBuilder;
import mediautil.Consumer;
import mediautil.ParsableBytes;
import orientation.RotationListener;
import parsing.ParserException;
import seeking.SearchResult;
import source.SampleMetadata;
import streaming.Headers;
import streaming.MessageUtil;
import streaming.PlaybackException;
import streaming.Request;
import streaming.SampleNumberHolder;
import streaming.SessionTiming;
import streaming.StreamingClient;
import unnamed.EmptyCaptureResult;
import widget.Host;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class RtspClientSession implements ExposureState, CaptureProgressCallback, TimestampSeeker {
    /**
     * Meaning depends on the constructor: a cursor into `entries`, a sync code, a request sequence
     * counter, an orientation in degrees, or a capture sequence id.
     */
    public int currentIndex;
    public Object entries;
    public Object target;

    public RtspClientSession(int i, SessionTiming timing, ImmutableList seeds) {
        currentIndex = i;
        entries = timing;
        target = ImmutableList.copyOf(seeds);
    }

    @Override
    public final Range getExposureCompensationRange() {
        // This works only when `target` holds CameraCharacteristicsCompat, as in the
        // characteristics constructor.
        return (Range) ((CameraCharacteristicsCompat) target).get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
    }

    public final void addEntry(int streamId, SampleMetadata sampleImage) {
        // A cursor of -1 means nothing has been added yet, so the array must still be empty at
        // this point.
        if (currentIndex == -1) {
            Preconditions.checkState(((SparseArray) this.entries).size() == 0);
            currentIndex = 0;
        }
        // Stream ids must arrive in non-decreasing order. SparseArray.append with a key equal to
        // the last one replaces that value, so the old value goes to the consumer first. For
        // example, adding id 5 twice hands the first entry to the consumer and keeps only the
        // second.
        if (((SparseArray) entries).size() > 0) {
            int lastStreamId = ((SparseArray) entries).keyAt(((SparseArray) entries).size() - 1);
            Preconditions.checkArgument(streamId >= lastStreamId);
            if (lastStreamId == streamId) ((Consumer) target).accept(((SparseArray) entries).valueAt(((SparseArray) entries).size() - 1));
        }
        ((SparseArray) entries).append(streamId, sampleImage);
    }

    // Scans forward for a frame header whose sync code equals currentIndex and returns its sample number.
    public final long findStreamPosition(ExtractorInput input) throws IOException {
        long currentPosition;
        // The scan stops six bytes before the end, so a header read always has room.
        while (input.getPeekPosition() < input.getLength() - 6L) {
            long initialPosition = input.getPeekPosition();

            byte[] headerBytes = new byte[2];
            input.peekFully(headerBytes, 0, 2);
            // Reads a big-endian 16-bit value; for example, bytes 0x12 and 0x34 give 0x1234.
            int packetMarker = ((headerBytes[0] & 255) << 8) | (headerBytes[1] & 255);
            boolean validPacket = false;

            if (packetMarker == currentIndex) {
                ParsableBytes buffer = new ParsableBytes(16);
                System.arraycopy(headerBytes, 0, buffer.data, 0, 2);

                byte[] rawData = buffer.data;
                int bytesRead = 0;
                // Tries to fill the 14 bytes after the two already read. A read of -1 means the
                // input ended, and `setLimit` then keeps only the bytes actually read.
                while (bytesRead < 14) {
                    int read = input.peek(rawData, 2 + bytesRead, 14 - bytesRead);
                    if (read == -1) {
                        break;
                    }
                    bytesRead += read;
                }
                buffer.setLimit(bytesRead);
                // Peeking is relative to the read position, so this returns the peek point to the
                // candidate's start. After a match it stays on the header, which `findSeekPoint`
                // reads as the frame offset; otherwise the next step moves one byte on.
                input.resetPeekPosition();
                input.advancePeekPosition((int) (initialPosition - input.getPosition()));
                validPacket = com.bumptech.glide.d_2.d(buffer, (StreamMetadata) entries, currentIndex, (SampleNumberHolder) target);
            } else {
                input.resetPeekPosition();
                input.advancePeekPosition((int) (initialPosition - input.getPosition()));
            }

            if (validPacket) {
                break;
            }
            input.advancePeekPosition(1);
        }
        // When no header is found before the tail, the total sample count is returned and peeking
        // is moved to the end of the input.
        if (input.getPeekPosition() >= input.getLength() - 6L) {
            currentPosition = ((StreamMetadata) entries).totalSamples;
            input.advancePeekPosition((int) (input.getLength() - input.getPeekPosition()));
        } else {
            currentPosition = ((SampleNumberHolder) target).sampleNumber;
        }
        return currentPosition;
    }

    public final Object lookupEntry(int streamId) {
        // The cursor walks back and then forward from where it last stopped, ending on the largest
        // key not above `streamId`. For keys 0, 10 and 20 and streamId 15 it ends at index 1. An
        // id below the first key stays at index 0. The array must not be empty.
        if (currentIndex == -1) currentIndex = 0;
        while (currentIndex > 0 && streamId < ((SparseArray) entries).keyAt(currentIndex)) {
            currentIndex--;
        }
        while (currentIndex < ((SparseArray) entries).size() - 1 && streamId >= ((SparseArray) entries).keyAt(currentIndex + 1)) {
            currentIndex++;
        }
        return ((SparseArray) entries).valueAt(currentIndex);
    }

    public final Object getLastEntry() {
        return ((SparseArray) entries).valueAt(((SparseArray) entries).size() - 1);
    }

    @Override
    public final void setProcessor(androidx.camera.extensions.internal.sessionprocessor.e_2 processor) {
        target = processor;
    }

    public final Request buildRequest(int requestType, String sessionId, Map headers, Uri uri) {
        // The counter is post-incremented, so each built request gets the next number. If the
        // authenticator fails to parse, the error is sent to the client and the request is still
        // built, without an Authorization header.
        HeaderBuilder authParams = new HeaderBuilder(((StreamingClient) target).userAgent, sessionId, currentIndex++);
        if (((StreamingClient) target).authenticator != null) {
            Preconditions.checkNotNull(((StreamingClient) target).credentials);
            try {
                authParams.add("Authorization", ((StreamingClient) target).authenticator.getAuthorizationHeader(((StreamingClient) target).credentials, uri, requestType));
            } catch (ParserException e) {
                StreamingClient.dispatchError((StreamingClient) target, new PlaybackException(e));
            }
        }

        // Caller headers are added after authorization, in the map's iteration order.
        Iterator it = headers.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry header = (Map.Entry) it.next();
            authParams.add((String) header.getKey(), (String) header.getValue());
        }
        return new Request(uri, requestType, new Headers(authParams), "");
    }

    // Maps an orientation in degrees to a quarter-turn rotation index.
    public final int getRotationIndex() {
        int heading = currentIndex;
        // Orientation buckets: 300° gives 1, 180° gives 2, 100° gives 3, and 330° or 20° give 0.
        // Values outside 0–359 also give 0.
        if (225 <= heading && heading < 315) {
            return 1;
        } else if (135 <= heading && heading < 225) {
            return 2;
        } else {
            return 45 <= heading && heading < 135 ? 3 : 0;
        }
    }

    @Override
    public final SearchResult findSeekPoint(ExtractorInput input, long frameNumber) throws IOException {
        long initialOffset = input.getPosition();
        long firstMatchTime = findStreamPosition(input);
        long firstMatchOffset = input.getPeekPosition();

        // Skipping at least six bytes, or the minimum frame size, makes the second search start
        // after the first header.
        input.advancePeekPosition(Math.max(6, ((StreamMetadata) entries).minFrameSize));
        long secondMatchTime = findStreamPosition(input);
        long secondMatchOffset = input.getPeekPosition();

        // With a target of 1000, a first match at 900 and a second at 1100 gives the first
        // header's offset. A second match at or below 1000 returns it tagged -2. Otherwise the
        // first match is returned with the offset where the search began, tagged -1.
        if (firstMatchTime <= frameNumber && secondMatchTime > frameNumber) {
            return SearchResult.found(firstMatchOffset);
        } else if (secondMatchTime <= frameNumber) {
            return new SearchResult(secondMatchTime, secondMatchOffset, -2);
        } else {
            return new SearchResult(firstMatchTime, initialOffset, -1);
        }
    }

    /**
     * Resends the last dispatched request, stored in `entries`. The sequence, agent, session and
     * authorization headers are dropped; `buildRequest` supplies its own headers and a new
     * Authorization when an authenticator exists.
     */
    public final void forwardHeaders() {
        Preconditions.checkNotNull(entries);
        ImmutableListMultimap headers = ((Request) entries).headers.namesAndValues;
        Map forwardedHeaders = new HashMap();
        Iterator it = headers.keySet().iterator();
        while (it.hasNext()) {
            String headerName = (String) it.next();
            if (!headerName.equals("CSeq")
                    && !headerName.equals("User-Agent")
                    && !headerName.equals("Session")
                    && !headerName.equals("Authorization")) {
                forwardedHeaders.put(headerName, Iterables.getLast(headers.get(headerName)));
            }
        }
        Request originalRequest = (Request) entries;
        Request newRequest = buildRequest(originalRequest.method, ((StreamingClient) target).sessionId, forwardedHeaders, originalRequest.uri);
        dispatchRequest(newRequest);
    }

    public final void sendMethodRequest(Uri uri, String sessionId) {
        // Request type 2 with no extra headers.
        Request request = buildRequest(2, sessionId, ImmutableMap.of(), uri);
        dispatchRequest(request);
    }

    public final void dispatchRequest(Request request) {
        // A missing CSeq header fails the null check before parsing is tried. A CSeq that is
        // already pending fails the check.
        String csq = request.headers.get("CSeq");
        Preconditions.checkNotNull(csq);
        int cSeq = Integer.parseInt(csq);
        Preconditions.checkState(((StreamingClient) target).pendingRequests.get(cSeq) == null);
        ((StreamingClient) target).pendingRequests.append(cSeq, request);

        ImmutableList requestData = MessageUtil.serializeRequest(request);
        StreamingClient.logMessage((StreamingClient) target, requestData);
        ((StreamingClient) target).sender.send(requestData);
        entries = request;
    }

    @Override
    public final void notifyCaptureStarted() {
        CaptureResult param = (CaptureResult) target;
        // A null `target` is replaced with an empty result, so listeners never receive null.
        if (param == null) param = new EmptyCaptureResult(20);
        for (CaptureCallback listener : (List<CaptureCallback>) entries) {
            listener.onCaptureCompleted(currentIndex, param);
        }
    }

    @Override
    public final void notifyCaptureFailed() {
        for (CaptureCallback listener : (List<CaptureCallback>) entries) {
            // Each listener gets its own new failure object.
            listener.onCaptureFailed(currentIndex, new CameraCaptureFailure());
        }
    }

    @Override
    public final void onCaptureProcessProgressed(int progress) {
        for (CaptureCallback listener : (List<CaptureCallback>) entries) {
            listener.onCaptureProcessProgressed(currentIndex, progress);
        }
    }

    @Override
    public final void notifySequenceEnded() {
        for (CaptureCallback listener : (List<CaptureCallback>) entries) {
            listener.onCaptureCancelled(currentIndex);
        }
    }

    public RtspClientSession(int i, String sessionId, Object request) {
        this.currentIndex = i;
        this.entries = request;
        this.target = sessionId;
    }

    public RtspClientSession(Activity activity, List callback) {
        this.entries = callback;
        // The orientation listener is enabled at once, so updates can arrive before the
        // constructor returns.
        OrientationEventListener irrListener = new RotationListener(this, activity.getApplicationContext());
        this.target = irrListener;
        irrListener.enable();
    }

    public RtspClientSession(StreamingClient client) {
        this.target = client;
    }

    public RtspClientSession(Object context, int i, Object callback) {
        this.entries = context;
        this.currentIndex = i;
        this.target = callback;
    }

    public RtspClientSession(Object entries, Object target, int currentIndex) {
        this.entries = entries;
        this.target = target;
        this.currentIndex = currentIndex;
    }

    public RtspClientSession(Host client) {
        this.target = androidx.camera.extensions.internal.sessionprocessor.f_2.j(150, new IndexedCallback(14, this));
        this.entries = client;
    }

    public RtspClientSession(RemovalCallback removalCallback) {
        this.entries = new SparseArray<>();
        this.target = removalCallback;
        // -1 marks "no entry yet", which `addEntry` and `lookupEntry` check for.
        this.currentIndex = -1;
    }

    public RtspClientSession(CameraCharacteristicsCompat characteristics) {
        this.entries = new Object();
        this.target = characteristics;
        this.currentIndex = 0;
    }

    public RtspClientSession(StreamMetadata source, int syncCode) {
        this.entries = source;
        this.currentIndex = syncCode;
        // Receives the sample number written by a successful header match in `findStreamPosition`.
        this.target = new SampleNumberHolder();
    }
}
