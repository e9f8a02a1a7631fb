/*
 * Turns annotated service interfaces into proxy objects and supplies the converters and call
 * adapters their methods need. create builds a dynamic proxy whose handler receives this client.
 * loadServiceMethod parses each Method into a ServiceMethod once and caches it in a concurrent map
 * shared by all threads. The lookup methods search the ordered converterFactories or
 * callAdapterFactories list, starting just after an optional skipPast factory, and return the
 * first non-null result. Response-body, request-body and call-adapter lookups throw
 * IllegalArgumentException listing the factories when none match, while string conversion falls
 * back to ToStringConverter.
 */
package app.core;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

import okhttp3.HttpUrl;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class ApiClient {
    /** 作为构造方法参数传入的调用工厂 */
    final Transformer2 callFactory;
    /** 主机地址 */
    final HttpUrl baseUrl;
    /** Converter适配器 */
    final List<ConverterFactory> converterFactories;
    /** CallAdapter适配器 */
    final List<CallAdapterFactory> callAdapterFactories;
    /** 回调所在的线程池 */
    @Nullable final Executor callbackExecutor;
    /** 是否需要提早解析请求 */
    final boolean validateEagerly;
    /** 保存接口方法和ServiceMethod的Map */
    private final Map<Method, ServiceMethod<?>> serviceMethodCache = new ConcurrentHashMap<>();

    /**
     * Stores the arguments as given, without copying the lists or checking them for null.
     */
    ApiClient(Transformer2 callFactory, HttpUrl baseUrl, List<ConverterFactory> converterFactories, List<CallAdapterFactory> callAdapterFactories, @Nullable Executor callbackExecutor, boolean validateEagerly) {
        this.callFactory = callFactory;
        this.baseUrl = baseUrl;
        this.converterFactories = converterFactories;
        this.callAdapterFactories = callAdapterFactories;
        this.callbackExecutor = callbackExecutor;
        this.validateEagerly = validateEagerly;
    }

    /**
     * Visits only the interface's own declared methods, not inherited ones; default and static
     * methods are skipped and every other one is parsed and cached.
     */
    private void eagerlyLoadMethods(Class<?> service) {
        Platform platform = Platform.get();
        for (Method method : service.getDeclaredMethods()) {
            if (!platform.isDefaultMethod(method) && !Modifier.isStatic(method.getModifiers())) {
                loadServiceMethod(method);
            }
        }
    }

    /**
     * Returns the list object itself, not a copy, so the caller holds the same list that
     * nextCallAdapter searches.
     */
    public List<CallAdapterFactory> getCallAdapterFactories() {
        return this.callAdapterFactories;
    }

    /**
     * Double-checked lookup: the unlocked get serves the cached case without locking, and the
     * second get under the lock stops two threads that both missed from parsing the same method
     * twice. If parseAnnotations throws, nothing is stored and the next call tries again.
     */
    ServiceMethod<?> loadServiceMethod(Method method) {
        ServiceMethod<?> result = serviceMethodCache.get(method);
        if (result != null) {
            return result;
        }
        synchronized (serviceMethodCache) {
            result = serviceMethodCache.get(method);
            if (result == null) {
                result = ServiceMethod.parseAnnotations(this, method);
                serviceMethodCache.put(method, result);
            }
        }
        return result;
    }

    /**
     * Validation runs before any eager parsing. The proxy implements only the given interface, is
     * defined in that interface's class loader, and routes every call to a new ServiceProxyHandler
     * holding this client and the interface; the unchecked cast holds because the proxy implements
     * exactly service.
     */
    @SuppressWarnings("unchecked")
    public <T> T create(final Class<T> service) {
        Utils.validateServiceInterface(service);
        if (validateEagerly) {
            eagerlyLoadMethods(service);
        }
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, new ServiceProxyHandler(this, service));
    }

    @Nullable
    public Executor getCallbackExecutor() {
        return callbackExecutor;
    }

    public Transformer2 getCallFactory() {
        return callFactory;
    }

    /**
     * 从 skipPast 之后的 converterFactories 中查找响应体转换器，找不到则抛出异常。
     * @param skipPast  converterFactories 中要跳过的 Converter 工厂（连同其之前的）
     * @param type  要转换的类型
     * @param annotations   方法上所有注解
     */
    @SuppressWarnings("unchecked")
    public <T> Converter<ResponseBody, T> nextResponseBodyConverter(@Nullable ConverterFactory skipPast, Type type, Annotation[] annotations) {
        Utils.checkNotNull(type, StringTable.get(19879));
        Utils.checkNotNull(annotations, StringTable.get(19880));

        // indexOf returns -1 when skipPast is null or not in the list, giving start 0; with
        // factories [A, B, C] and skipPast B at index 1, the search starts at C, index 2. A
        // factory can pass itself as skipPast to reach only the factories after it.
        int start = converterFactories.indexOf(skipPast) + 1;
        // noinspection ForLoopReplaceableByForEach
        for (int i = start, count = converterFactories.size(); i < count; i++) {
            ConverterFactory factory = converterFactories.get(i);
            Converter<ResponseBody, ?> converter = factory.responseBodyConverter(type, annotations, this);
            // The first non-null converter wins; the unchecked cast relies on the factory having
            // built it for the requested type.
            if (converter != null) {
                return (Converter<ResponseBody, T>) converter;
            }
        }

        // No factory matched: the message names the type, then, only when skipPast is non-null,
        // the factories up to and including it, then the ones actually tried. If skipPast is
        // non-null but absent from the list, start is 0 and the skipped section lists nothing.
        StringBuilder builder = new StringBuilder(StringTable.get(19881)).append(type).append(StringTable.get(19882));
        String indent = StringTable.get(19883);
        if (skipPast != null) {
            builder.append(StringTable.get(19884));
            for (int i = 0; i < start; i++) {
                builder.append(indent).append(converterFactories.get(i).getClass().getName());
            }
            builder.append('\n');
        }
        builder.append(StringTable.get(19885));
        for (int i = start, count = converterFactories.size(); i < count; i++) {
            builder.append(indent).append(converterFactories.get(i).getClass().getName());
        }
        throw new IllegalArgumentException(builder.toString());
    }

    /**
     * Passing null as skipPast makes start 0, so every factory is asked.
     */
    public <T> Converter<T, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations) {
        return nextRequestBodyConverter(null, type, parameterAnnotations, methodAnnotations);
    }

    @SuppressWarnings("unchecked") public <T> Converter<T, RequestBody> nextRequestBodyConverter(@Nullable ConverterFactory skipPast, Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations) {
        Utils.checkNotNull(type, StringTable.get(19871));
        Utils.checkNotNull(parameterAnnotations, StringTable.get(19872));
        Utils.checkNotNull(methodAnnotations, StringTable.get(19873));

        // Same skip rule as nextResponseBodyConverter: start is one past skipPast's index, or 0
        // for null or a factory not in the list.
        int start = converterFactories.indexOf(skipPast) + 1;
        // noinspection ForLoopReplaceableByForEach
        for (int i = start, count = converterFactories.size(); i < count; i++) {
            ConverterFactory factory = converterFactories.get(i);
            // Each factory receives both the parameter and the method annotations, so it can
            // decide from both together.
            Converter<?, RequestBody> converter = factory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, this);
            if (converter != null) {
                return (Converter<T, RequestBody>) converter;
            }
        }

        // Error text is built the same way as in the response-body case, listing the skipped
        // factories only when skipPast is non-null.
        StringBuilder builder = new StringBuilder(StringTable.get(19874)).append(type).append(StringTable.get(19875));
        String indent = StringTable.get(19876);
        if (skipPast != null) {
            builder.append(StringTable.get(19877));
            for (int i = 0; i < start; i++) {
                builder.append(indent).append(converterFactories.get(i).getClass().getName());
            }
            builder.append('\n');
        }
        builder.append(StringTable.get(19878));
        for (int i = start, count = converterFactories.size(); i < count; i++) {
            builder.append(indent).append(converterFactories.get(i).getClass().getName());
        }
        throw new IllegalArgumentException(builder.toString());
    }

    /**
     * Unlike the body lookups this one has no skipPast and never throws for lack of a match: it
     * starts at the first factory and returns ToStringConverter.INSTANCE when every factory
     * returns null, including when the list is empty.
     */
    @SuppressWarnings("unchecked")
    public <T> Converter<T, String> stringConverter(Type type, Annotation[] annotations) {
        Utils.checkNotNull(type, StringTable.get(19886));
        Utils.checkNotNull(annotations, StringTable.get(19887));


        // noinspection ForLoopReplaceableByForEach
        for (int i = 0, count = converterFactories.size(); i < count; i++) {
            ConverterFactory factory = converterFactories.get(i);
            Converter<?, String> converter =
                    factory.stringConverter(type, annotations, this);
            if (converter != null) {
                return (Converter<T, String>) converter;
            }
        }

        // Nothing matched. Resort to the default converter.
        return (Converter<T, String>) ToStringConverter.INSTANCE;
    }

    /**
     * Null skipPast means the search starts at the first factory.
     */
    public <T> Converter<ResponseBody, T> responseBodyConverter(Type type, Annotation[] annotations) {
        return nextResponseBodyConverter(null, type, annotations);
    }

    public List<ConverterFactory> getConverterFactories() {
        return this.converterFactories;
    }

    /**
     * Null skipPast means every call adapter factory is asked, from the first.
     */
    public CallAdapter<?, ?> callAdapter(Type returnType, Annotation[] annotations) {
        return nextCallAdapter(null, returnType, annotations);
    }

    /**
     * 找到能处理该 Call 类型的 CallAdapter : 是否有对应 returnType 的 CallAdapter 可以处理，不可以就抛异常
     * @param skipPast      添加到 callAdapterFactories 中的 CallAdapterFactory
     * @param returnType    接口方法的返回值类型
     * @param annotations   方法上的注解
     * @return  对应的CallAdapter
     */
    public CallAdapter<?, ?> nextCallAdapter(@Nullable CallAdapterFactory skipPast, Type returnType, Annotation[] annotations) {
        Utils.checkNotNull(returnType, StringTable.get(19864));
        Utils.checkNotNull(annotations, StringTable.get(19865));

        // Same first-match order and skip rule as the converter lookups; with an empty list the
        // loop never runs and the method goes straight to the exception.
        int start = callAdapterFactories.indexOf(skipPast) + 1;
        // 依次取出所有的 CallAdapterFactory，找到能处理该类型返回值的
        for (int i = start, count = callAdapterFactories.size(); i < count; i++) {
            // 通过 CallAdapterFactory 获取对应的 CallAdapter 实例
            CallAdapter<?, ?> adapter = callAdapterFactories.get(i).get(returnType, annotations, this);
            if (adapter != null) {
                return adapter;
            }
        }

        // 如果没找到则抛出异常
        StringBuilder builder = new StringBuilder(StringTable.get(19866)).append(returnType).append(StringTable.get(19867));
        String indent = StringTable.get(19868);
        if (skipPast != null) {
            builder.append(StringTable.get(19869));
            for (int i = 0; i < start; i++) {
                builder.append(indent).append(callAdapterFactories.get(i).getClass().getName());
            }
            builder.append('\n');
        }
        builder.append(StringTable.get(19870));
        for (int i = start, count = callAdapterFactories.size(); i < count; i++) {
            builder.append(indent).append(callAdapterFactories.get(i).getClass().getName());
        }
        throw new IllegalArgumentException(builder.toString());
    }

    public Builder2 newBuilder() {
        return new Builder2(this);
    }

    /**
     * 返回主机地址
     */
    public HttpUrl getBaseUrl() {
        return baseUrl;
    }
}
