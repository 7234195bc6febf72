package com.selnotro.cgdigital.app.api;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;

/**
 * parse error data in api response
 */
public class ErrorUtils {

    // parses the error body of an unsuccessful response into an ErrorModel
    public static ErrorModel parseError(Response<?> response) {
        Converter<ResponseBody, ErrorModel> converter =
                Api.retrofit()
                        .responseBodyConverter(ErrorModel.class, new Annotation[0]);
        ErrorModel error;
        try {
            // Retrofit fills errorBody() only for unsuccessful responses, and the body can be read
            // only once.
            error = converter.convert(response.errorBody());
        } catch (IOException e) {
            // An unreadable body yields an empty ErrorModel instead of an exception.
            return new ErrorModel();
        }
        return error;
    }
}
