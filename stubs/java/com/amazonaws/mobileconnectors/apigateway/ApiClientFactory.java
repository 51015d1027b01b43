// Stand-in for the AWS API Gateway SDK's ApiClientFactory: builds a generated client interface as a proxy whose
// methods make their HTTP calls (synchronously, per @Operation/@Parameter) against the endpoint, with the API key
// in the x-api-key header, and map the JSON answer onto the method's return type.
package com.amazonaws.mobileconnectors.apigateway;

import com.amazonaws.mobileconnectors.apigateway.annotation.Operation;
import com.amazonaws.mobileconnectors.apigateway.annotation.Parameter;
import com.amazonaws.mobileconnectors.apigateway.annotation.Service;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Each client method call here is one blocking OkHttp request, with its JSON body and its answer
 * handled by a Jackson mapper that skips unknown properties. The factory takes only an endpoint
 * and an API key, so requests are never signed, unlike the SDK's factory, which also accepts an
 * AWS credentials provider and signs requests with it.
 */
public class ApiClientFactory {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final ObjectMapper MAPPER = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private String mEndpoint;
    private String mApiKey;

    public ApiClientFactory endpoint(String endpoint) {
        mEndpoint = endpoint;
        return this;
    }

    public ApiClientFactory apiKey(String apiKey) {
        mApiKey = apiKey;
        return this;
    }

    public <T> T build(Class<T> apiClass) {
        String endpoint = mEndpoint != null ? mEndpoint : apiClass.getAnnotation(Service.class).endpoint();
        String apiKey = mApiKey;
        Object client = Proxy.newProxyInstance(apiClass.getClassLoader(), new Class<?>[]{apiClass}, (proxy, method, args) ->
                method.getDeclaringClass() == Object.class ? method.invoke(this, args) : invoke(endpoint, apiKey, method, args));
        return apiClass.cast(client);
    }

    private static Object invoke(String endpoint, String apiKey, Method method, Object[] args) {
        Operation operation = method.getAnnotation(Operation.class);
        String httpMethod = operation.method().toUpperCase();
        String path = operation.path();
        Map<String, String> query = new LinkedHashMap<>();
        Request.Builder request = new Request.Builder();
        Object body = null;
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; args != null && i < args.length; i++) {
            Parameter parameter = null;
            for (Annotation annotation : annotations[i])
                if (annotation instanceof Parameter)
                    parameter = (Parameter) annotation;
            if (parameter == null)
                body = args[i];
            else if (args[i] != null) {
                String value = String.valueOf(args[i]);
                switch (parameter.location()) {
                    case "path":
                        path = path.replace("{" + parameter.name() + "}", URLEncoder.encode(value, StandardCharsets.UTF_8).replace("+", "%20"));
                        break;
                    case "query":
                        query.put(parameter.name(), value);
                        break;
                    case "header":
                        request.header(parameter.name(), value);
                        break;
                }
            }
        }
        HttpUrl.Builder url = HttpUrl.get(endpoint.replaceAll("/+$", "") + path).newBuilder();
        for (Map.Entry<String, String> entry : query.entrySet())
            url.addQueryParameter(entry.getKey(), entry.getValue());
        if (apiKey != null)
            request.header("x-api-key", apiKey);
        request.url(url.build());
        try {
            request.method(httpMethod, body != null ? RequestBody.create(JSON, MAPPER.writeValueAsBytes(body))
                    : httpMethod.equals("GET") || httpMethod.equals("HEAD") || httpMethod.equals("DELETE") ? null : RequestBody.create(JSON, new byte[0]));
            try (Response response = CLIENT.newCall(request.build()).execute()) {
                String text = response.body() != null ? response.body().string() : "";
                if (!response.isSuccessful())
                    throw new ApiClientException(httpMethod + " " + url + ": " + text, response.code(), null);
                return method.getReturnType() == void.class || text.isEmpty() ? null
                        : MAPPER.readValue(text, MAPPER.getTypeFactory().constructType(method.getGenericReturnType()));
            }
        } catch (IOException ex) {
            throw new ApiClientException(httpMethod + " " + url + ": " + ex.getMessage(), 0, ex);
        }
    }
}
