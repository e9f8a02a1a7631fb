/*
 * Stand-in for the device's camera (not from the first commit): the back camera that CameraX opens,
 * given to CameraX as the device end of its configuration (config(), for
 * ProcessCameraProvider.configureInstance), so that CameraX's own classes (the provider, the
 * lifecycle binding, ImageAnalysis and its analyzer) run as they do on a device. The camera opens
 * when CameraX attaches its use cases, and only while the app holds the camera permission (a device
 * refuses the camera otherwise). Its frames are the pictures that a run shows it (show()): each one
 * goes, as a YUV_420_888 frame of the stream's size, to the frame readers of the analysis streams
 * that the open camera feeds, where CameraX's ImageAnalysis takes it and hands it to the app's
 * analyzer.
 */
package app.stub.camera;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.Image;
import android.media.ImageReader;
import android.os.SystemClock;
import android.util.Range;
import android.util.Rational;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraState;
import androidx.camera.core.CameraXConfig;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.ExposureState;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.ImmutableImageInfo;
import androidx.camera.core.UseCase;
import androidx.camera.core.ZoomState;
import androidx.camera.core.concurrent.CameraCoordinator;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraControlInternal;
import androidx.camera.core.impl.CameraDeviceSurfaceManager;
import androidx.camera.core.impl.CameraFactory;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ConstantObservable;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.EncoderProfilesProvider;
import androidx.camera.core.impl.ImageAnalysisConfig;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.Observable;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.impl.StreamUseCase;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.camera.core.impl.SurfaceStreamSpecQueryResult;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.Timebase;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;
import androidx.camera.core.impl.AttachedSurfaceInfo;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.internal.ImmutableZoomState;
import androidx.camera.core.CameraIdentifier;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public final class CameraStandIn {

    private static final String CAMERA_ID = "0";

    /** The frame readers of the analysis streams that CameraX set up (closed ones drop out). */
    private static final List<FrameReader> READERS = new CopyOnWriteArrayList<>();

    /** Frames given to CameraX and not yet given back (closed). */
    private static final AtomicInteger FRAMES_IN_USE = new AtomicInteger();

    /** The camera of the configuration made last. */
    private static volatile BackCamera camera;

    private CameraStandIn() {
    }

    /** CameraX's configuration with this device as its camera, its streams and its use cases' defaults. */
    public static CameraXConfig config() {
        return new CameraXConfig.Builder()
                .setCameraFactoryProvider((context, threadConfig, limiter, retryTimeout, cameraXConfig, calculator) ->
                        new Factory(camera = new BackCamera(context)))
                .setDeviceSurfaceManagerProvider((context, cameraManager, ids) -> new SurfaceManager())
                .setUseCaseConfigFactoryProvider(context -> new UseCaseDefaults())
                .build();
    }

    /** Whether the camera is open (CameraX attached use cases to it and the permission was there). */
    public static boolean isOpen() {
        BackCamera c = camera;
        return c != null && c.state == CameraInternal.State.OPEN;
    }

    /** How many frames CameraX (and the analyzer it hands them to) holds and has not closed. */
    public static int framesInUse() {
        return FRAMES_IN_USE.get();
    }

    /**
     * Shows the camera a picture: while it is open, each analysis stream of the use cases attached
     * to it gets it as a frame of the stream's size (the picture scaled to it); a stream of a use
     * case that CameraX detached gets nothing. Returns how many streams took it.
     */
    public static int show(Bitmap picture) {
        int taken = 0;
        if (!isOpen()) {
            return 0;
        }
        Set<Surface> streams = camera.streams();
        for (FrameReader reader : READERS) {
            if (reader.closed) {
                READERS.remove(reader);
            } else if (streams.contains(reader.getSurface())) {
                reader.deliver(Bitmap.createScaledBitmap(picture, reader.width, reader.height, true));
                taken++;
            }
        }
        return taken;
    }

    /** The one back camera. */
    static final class BackCamera implements CameraInternal {
        private final Context context;
        private final LiveDataObservable<State> stateObservable = new LiveDataObservable<>();
        private final Set<UseCase> attached = new LinkedHashSet<>();
        private final Info info = new Info();
        volatile State state = State.CLOSED;

        BackCamera(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            stateObservable.postValue(State.CLOSED);
        }

        private void setState(State next) {
            state = next;
            stateObservable.postValue(next);
            info.cameraState.postValue(CameraState.create(
                    next == State.OPEN ? CameraState.Type.OPEN : CameraState.Type.CLOSED));
        }

        @Override
        public void open() {
            // A device gives the camera only to an app that holds the permission.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED) {
                setState(State.OPEN);
            } else {
                setState(State.CLOSED);
            }
        }

        @Override
        public void close() {
            setState(State.CLOSED);
        }

        @Override
        public ListenableFuture<Void> release() {
            close();
            return Futures.immediateFuture(null);
        }

        @Override
        public Observable<State> getCameraState() {
            return stateObservable;
        }

        /** The surfaces that the attached use cases' sessions write to. */
        synchronized Set<Surface> streams() {
            Set<Surface> surfaces = new HashSet<>();
            for (UseCase useCase : attached) {
                for (DeferrableSurface surface : useCase.getSessionConfig().getSurfaces()) {
                    ListenableFuture<Surface> future = surface.getSurface();
                    if (future.isDone()) {
                        try {
                            surfaces.add(future.get());
                        } catch (Exception e) {
                            // A surface that closed before the camera wrote to it takes no frame.
                        }
                    }
                }
            }
            return surfaces;
        }

        @Override
        public synchronized void attachUseCases(Collection<UseCase> useCases) {
            attached.addAll(useCases);
            open();
        }

        @Override
        public synchronized void detachUseCases(Collection<UseCase> useCases) {
            attached.removeAll(useCases);
            if (attached.isEmpty()) {
                close();
            }
        }

        @Override
        public CameraControlInternal getCameraControlInternal() {
            return CameraControlInternal.DEFAULT_EMPTY_INSTANCE;
        }

        @Override
        public CameraInfoInternal getCameraInfoInternal() {
            return info;
        }

        @Override
        public void onUseCaseActive(UseCase useCase) {
        }

        @Override
        public void onUseCaseInactive(UseCase useCase) {
        }

        @Override
        public void onUseCaseUpdated(UseCase useCase) {
        }

        @Override
        public void onUseCaseReset(UseCase useCase) {
        }
    }

    /** What the back camera tells of itself: facing back, upright frames, YUV and JPEG sizes. */
    static final class Info implements CameraInfoInternal {
        final MutableLiveData<CameraState> cameraState =
                new MutableLiveData<>(CameraState.create(CameraState.Type.CLOSED));
        private final List<Size> sizes = Arrays.asList(new Size(1024, 768), new Size(640, 480));

        @Override
        public String getCameraId() {
            return CAMERA_ID;
        }

        @Override
        public Object getCameraCharacteristics() {
            return null;
        }

        @Override
        public Object getPhysicalCameraCharacteristics(String physicalCameraId) {
            return null;
        }

        @Override
        public void addSessionCaptureCallback(Executor executor, CameraCaptureCallback callback) {
        }

        @Override
        public void removeSessionCaptureCallback(CameraCaptureCallback callback) {
        }

        @Override
        public Quirks getCameraQuirks() {
            return new Quirks(new ArrayList<>());
        }

        @Override
        public EncoderProfilesProvider getEncoderProfilesProvider() {
            return EncoderProfilesProvider.EMPTY;
        }

        @Override
        public Timebase getTimebase() {
            return Timebase.UPTIME;
        }

        @Override
        public Set<Integer> getSupportedOutputFormats() {
            return new HashSet<>(Arrays.asList(ImageFormat.YUV_420_888, ImageFormat.JPEG, ImageFormat.PRIVATE));
        }

        @Override
        public List<Size> getSupportedResolutions(int format) {
            return sizes;
        }

        @Override
        public List<Size> getSupportedHighResolutions(int format) {
            return Collections.emptyList();
        }

        @Override
        public Set<DynamicRange> getSupportedDynamicRanges() {
            return Collections.singleton(DynamicRange.SDR);
        }

        @Override
        public boolean isHighSpeedSupported() {
            return false;
        }

        @Override
        public Set<Range<Integer>> getSupportedHighSpeedFrameRateRanges() {
            return Collections.emptySet();
        }

        @Override
        public Set<Range<Integer>> getSupportedHighSpeedFrameRateRangesFor(Size size) {
            return Collections.emptySet();
        }

        @Override
        public List<Size> getSupportedHighSpeedResolutions() {
            return Collections.emptyList();
        }

        @Override
        public List<Size> getSupportedHighSpeedResolutionsFor(Range<Integer> fpsRange) {
            return Collections.emptyList();
        }

        @Override
        public Rect getSensorRect() {
            return new Rect(0, 0, 1024, 768);
        }

        @Override
        public boolean isPreviewStabilizationSupported() {
            return false;
        }

        @Override
        public boolean isVideoStabilizationSupported() {
            return false;
        }

        @Override
        public int getSensorRotationDegrees() {
            return 0;
        }

        @Override
        public int getSensorRotationDegrees(int relativeRotation) {
            return 0;
        }

        @Override
        public boolean hasFlashUnit() {
            return false;
        }

        @Override
        public LiveData<Integer> getTorchState() {
            return new MutableLiveData<>(0);
        }

        @Override
        public LiveData<ZoomState> getZoomState() {
            return new MutableLiveData<>(ImmutableZoomState.create(1f, 1f, 1f, 0f));
        }

        @Override
        public ExposureState getExposureState() {
            return new ExposureState() {
                @Override
                public int getExposureCompensationIndex() {
                    return 0;
                }

                @Override
                public Range<Integer> getExposureCompensationRange() {
                    return new Range<>(0, 0);
                }

                @Override
                public Rational getExposureCompensationStep() {
                    return Rational.ZERO;
                }

                @Override
                public boolean isExposureCompensationSupported() {
                    return false;
                }
            };
        }

        @Override
        public LiveData<CameraState> getCameraState() {
            return cameraState;
        }

        @Override
        public String getImplementationType() {
            return CameraInfo.IMPLEMENTATION_TYPE_FAKE;
        }

        @Override
        public CameraSelector getCameraSelector() {
            return CameraSelector.DEFAULT_BACK_CAMERA;
        }

        @Override
        public int getLensFacing() {
            return CameraSelector.LENS_FACING_BACK;
        }
    }

    /** The device's list of cameras: the back camera alone. */
    static final class Factory implements CameraFactory {
        private final BackCamera camera;
        private final Coordinator coordinator = new Coordinator();

        Factory(BackCamera camera) {
            this.camera = camera;
        }

        @Override
        public CameraInternal getCamera(String cameraId) {
            return camera;
        }

        @Override
        public Set<String> getAvailableCameraIds() {
            return Collections.singleton(CAMERA_ID);
        }

        @Override
        public CameraCoordinator getCameraCoordinator() {
            return coordinator;
        }

        @Override
        public Object getCameraManager() {
            return null;
        }

        @Override
        public Observable<List<CameraIdentifier>> getCameraPresenceSource() {
            return ConstantObservable.withValue(Collections.singletonList(CameraIdentifier.create(CAMERA_ID)));
        }

        @Override
        public void onCameraIdsUpdated(List<String> cameraIds) {
        }
    }

    /** One camera at a time: no concurrent cameras. */
    static final class Coordinator implements CameraCoordinator {
        private List<CameraInfo> active = new ArrayList<>();
        private int mode = CAMERA_OPERATING_MODE_SINGLE;

        @Override
        public List<List<CameraSelector>> getConcurrentCameraSelectors() {
            return Collections.emptyList();
        }

        @Override
        public List<CameraInfo> getActiveConcurrentCameraInfos() {
            return active;
        }

        @Override
        public void setActiveConcurrentCameraInfos(List<CameraInfo> cameraInfos) {
            active = new ArrayList<>(cameraInfos);
        }

        @Override
        public String getPairedConcurrentCameraId(String cameraId) {
            return null;
        }

        @Override
        public int getCameraOperatingMode() {
            return mode;
        }

        @Override
        public void setCameraOperatingMode(int cameraOperatingMode) {
            mode = cameraOperatingMode;
        }

        @Override
        public void addListener(ConcurrentCameraModeListener listener) {
        }

        @Override
        public void removeListener(ConcurrentCameraModeListener listener) {
        }

        @Override
        public void shutdown() {
        }

        @Override
        public void onCamerasUpdated(List<String> cameraIds) {
        }
    }

    /** Every stream gets the first size that the use case asks for (else VGA). */
    static final class SurfaceManager implements CameraDeviceSurfaceManager {
        @Override
        public SurfaceConfig transformSurfaceConfig(int cameraMode, String cameraId, int imageFormat, Size size,
                StreamUseCase streamUseCase) {
            return SurfaceConfig.create(SurfaceConfig.getConfigType(imageFormat), SurfaceConfig.ConfigSize.VGA);
        }

        @Override
        public SurfaceStreamSpecQueryResult getSuggestedStreamSpecs(int cameraMode, String cameraId,
                List<AttachedSurfaceInfo> existingSurfaces, Map<UseCaseConfig<?>, List<Size>> newUseCaseConfigsSupportedSizeMap,
                boolean isPreviewStabilizationOn, boolean hasVideoCapture, boolean isFeatureComboInvocation,
                boolean findMaxSupportedFrameRate) {
            Map<UseCaseConfig<?>, StreamSpec> specs = new HashMap<>();
            for (Map.Entry<UseCaseConfig<?>, List<Size>> entry : newUseCaseConfigsSupportedSizeMap.entrySet()) {
                Size size = entry.getValue().isEmpty() ? new Size(640, 480) : entry.getValue().get(0);
                specs.put(entry.getKey(), StreamSpec.builder(size).build());
            }
            return new SurfaceStreamSpecQueryResult(specs, Collections.emptyMap(), 30);
        }

        @Override
        public void onCamerasUpdated(List<String> cameraIds) {
        }
    }

    /**
     * The use cases' device defaults: nothing to unpack into a capture session, and the analysis
     * stream read by a FrameReader.
     */
    static final class UseCaseDefaults implements UseCaseConfigFactory {
        @Override
        public Config getConfig(CaptureType captureType, int captureMode) {
            MutableOptionsBundle bundle = MutableOptionsBundle.create();
            bundle.insertOption(UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG, SessionConfig.defaultEmptySessionConfig());
            bundle.insertOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, (size, config, builder) -> { });
            bundle.insertOption(UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG, new CaptureConfig.Builder().build());
            bundle.insertOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, (config, builder) -> { });
            if (captureType == CaptureType.IMAGE_ANALYSIS) {
                bundle.insertOption(ImageAnalysisConfig.OPTION_IMAGE_READER_PROXY_PROVIDER,
                        (width, height, format, queueDepth, usage) -> {
                            FrameReader reader = new FrameReader(width, height, format, queueDepth);
                            READERS.add(reader);
                            return reader;
                        });
            }
            return OptionsBundle.from(bundle);
        }
    }

    /** The reading end of one analysis stream: the frames that the camera wrote and CameraX has not taken. */
    static final class FrameReader implements ImageReaderProxy {
        final int width;
        final int height;
        private final int format;
        private final int maxImages;
        private final ArrayDeque<ImageProxy> queue = new ArrayDeque<>();
        private final ImageReader surfaceOwner;
        private OnImageAvailableListener listener;
        private Executor executor;
        volatile boolean closed;

        FrameReader(int width, int height, int format, int maxImages) {
            this.width = width;
            this.height = height;
            this.format = format;
            this.maxImages = Math.max(1, maxImages);
            this.surfaceOwner = ImageReader.newInstance(width, height, ImageFormat.YUV_420_888, this.maxImages);
        }

        void deliver(Bitmap picture) {
            OnImageAvailableListener l;
            Executor e;
            synchronized (this) {
                if (closed || queue.size() >= maxImages) {
                    return;
                }
                queue.add(new Frame(picture));
                FRAMES_IN_USE.incrementAndGet();
                l = listener;
                e = executor;
            }
            if (l != null && e != null) {
                e.execute(() -> l.onImageAvailable(this));
            }
        }

        @Override
        public synchronized ImageProxy acquireLatestImage() {
            ImageProxy latest = null;
            while (!queue.isEmpty()) {
                if (latest != null) {
                    latest.close();
                }
                latest = queue.poll();
            }
            return latest;
        }

        @Override
        public synchronized ImageProxy acquireNextImage() {
            return queue.poll();
        }

        @Override
        public synchronized void close() {
            closed = true;
            for (ImageProxy frame : queue) {
                frame.close();
            }
            queue.clear();
            surfaceOwner.close();
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getImageFormat() {
            return format;
        }

        @Override
        public int getMaxImages() {
            return maxImages;
        }

        @Override
        public Surface getSurface() {
            return surfaceOwner.getSurface();
        }

        @Override
        public synchronized void setOnImageAvailableListener(OnImageAvailableListener listener, Executor executor) {
            this.listener = listener;
            this.executor = executor;
        }

        @Override
        public synchronized void clearOnImageAvailableListener() {
            listener = null;
            executor = null;
        }
    }

    /** One camera frame in YUV_420_888: the picture's luminance, neutral colour. */
    static final class Frame implements ImageProxy {
        private final YuvImage image;
        private final ImageInfo info;
        private Rect crop;
        private boolean closed;

        Frame(Bitmap picture) {
            image = new YuvImage(picture);
            info = ImmutableImageInfo.create(TagBundle.emptyBundle(), image.getTimestamp(), 0, new Matrix(), 0);
            crop = new Rect(0, 0, image.getWidth(), image.getHeight());
        }

        @Override
        public synchronized void close() {
            if (!closed) {
                closed = true;
                FRAMES_IN_USE.decrementAndGet();
            }
        }

        @Override
        public Rect getCropRect() {
            return crop;
        }

        @Override
        public void setCropRect(Rect rect) {
            crop = rect != null ? rect : new Rect(0, 0, getWidth(), getHeight());
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getHeight() {
            return image.getHeight();
        }

        @Override
        public int getWidth() {
            return image.getWidth();
        }

        @Override
        public PlaneProxy[] getPlanes() {
            Image.Plane[] planes = image.getPlanes();
            PlaneProxy[] proxies = new PlaneProxy[planes.length];
            for (int i = 0; i < planes.length; i++) {
                Image.Plane plane = planes[i];
                proxies[i] = new PlaneProxy() {
                    @Override
                    public int getRowStride() {
                        return plane.getRowStride();
                    }

                    @Override
                    public int getPixelStride() {
                        return plane.getPixelStride();
                    }

                    @Override
                    public ByteBuffer getBuffer() {
                        return plane.getBuffer();
                    }
                };
            }
            return proxies;
        }

        @Override
        public ImageInfo getImageInfo() {
            return info;
        }

        @Override
        public Image getImage() {
            return image;
        }
    }

    /** The media image behind a frame: Y at full size, U and V at half size. */
    static final class YuvImage extends Image {
        private final int width;
        private final int height;
        private final long timestamp = SystemClock.elapsedRealtimeNanos();
        private final Image.Plane[] planes;

        YuvImage(Bitmap picture) {
            width = picture.getWidth();
            height = picture.getHeight();
            int[] pixels = new int[width * height];
            picture.getPixels(pixels, 0, width, 0, 0, width, height);
            byte[] luma = new byte[width * height];
            for (int i = 0; i < pixels.length; i++) {
                int p = pixels[i];
                luma[i] = (byte) ((299 * ((p >> 16) & 0xff) + 587 * ((p >> 8) & 0xff) + 114 * (p & 0xff)) / 1000);
            }
            int chromaWidth = (width + 1) / 2;
            byte[] chroma = new byte[chromaWidth * ((height + 1) / 2)];
            Arrays.fill(chroma, (byte) 128);
            planes = new Image.Plane[] {
                plane(luma, width), plane(chroma.clone(), chromaWidth), plane(chroma.clone(), chromaWidth)
            };
        }

        private static Image.Plane plane(byte[] bytes, int rowStride) {
            return new Image.Plane() {
                @Override
                public int getRowStride() {
                    return rowStride;
                }

                @Override
                public int getPixelStride() {
                    return 1;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return ByteBuffer.wrap(bytes);
                }
            };
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public long getTimestamp() {
            return timestamp;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Image.Plane[] getPlanes() {
            return planes;
        }

        @Override
        public void close() {
        }
    }
}
