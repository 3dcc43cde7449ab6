package app.support.util

import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import tv.athena.http.api.IResponse

/**
 * Reflection helpers of the athena HttpService: raw classes and type arguments of the return
 * types of its service interfaces.
 */
object ClazzTypeUtils {

    fun getRawType(type: Type): Class<*> {
        return when (type) {
            is Class<*> -> type
            is ParameterizedType -> type.rawType as Class<*>
            is GenericArrayType -> java.lang.reflect.Array.newInstance(getRawType(type.genericComponentType), 0).javaClass
            is TypeVariable<*> -> Any::class.java
            is WildcardType -> getRawType(type.upperBounds[0])
            else -> throw IllegalArgumentException("unexpected type $type")
        }
    }

    /**
     * The type argument [index] of [type], "? extends Foo" read as Foo.
     */
    fun getParameterUpperBound(index: Int, type: ParameterizedType): Type {
        val types = type.actualTypeArguments
        require(index in types.indices) { "index $index not in range [0,${types.size}) for $type" }
        val paramType = types[index]
        return if (paramType is WildcardType) paramType.upperBounds[0] else paramType
    }

    /**
     * Foo of a return type such as IRequest<Foo>.
     */
    fun getActualType(type: Type): Type {
        require(type is ParameterizedType) { "$type must be parameterized, e.g. IRequest<Foo>" }
        return getParameterUpperBound(0, type)
    }

    /**
     * The body type of a service method's return type: Foo of IRequest<Foo>, Deferred<Foo> and
     * Deferred<IResponse<Foo>>.
     */
    fun getCallResponseType(returnType: Type): Type {
        val inner = getActualType(returnType)
        return if (inner is ParameterizedType && getRawType(inner) == IResponse::class.java) getActualType(inner) else inner
    }

    /**
     * A service must be an interface of its own (not extending others).
     */
    fun <T> validateService(service: Class<T>) {
        require(service.isInterface) { "API declarations must be interfaces." }
        require(service.interfaces.isEmpty()) { "API interfaces must not extend other interfaces." }
    }
}
