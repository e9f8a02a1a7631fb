package app.core

import com.google.gson.Gson

/**
 * 泛型反序列化扩展
 * 用法：gson.fromJson<User>("...")
 */
inline fun <reified T> Gson.fromJson(json: String): T = fromJson(json, T::class.java)
