/*
 * Converts GetReviewableOptions200V1Paging to and from a JSON object with the single key next,
 * using a nullable string adapter fetched from Moshi once in the constructor. Reading records in a
 * bit mask whether next appeared. It then builds the object either with the normal constructor or,
 * when next was absent, with the reflective defaults constructor, which is cached in
 * constructorRef after the first lookup. Writing always emits the next key.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetReviewableOptions200V1PagingJsonAdapter: com.squareup.moshi.JsonAdapter<GetReviewableOptions200V1Paging> {

	
	
	/**
	 * Key table for selectName: index 0 is next, and any other key yields -1.
	 */
	private val options: Options
	
	
	private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?>
	
	constructor(moshi: Moshi) : super() {
		this.options = Options.of(
			"next"
		)
		
			this.nullableStringAdapter = moshi.adapter(
				String::class.java,
				emptySet(),
				"next"
			)
		
	}
	
	/**
	 * 53 is the exact length of the result: 21 characters for the prefix, 31 for the class name
	 * and 1 for the closing parenthesis.
	 */
	override fun toString(): String = buildString(53) {
		append("GeneratedJsonAdapter(").append("GetReviewableOptions200V1Paging").append(')')
	}
	
	override fun fromJson(reader: JsonReader): GetReviewableOptions200V1Paging {
		var next: String? = null
		// Each cleared bit marks a property with a default value that was present in the JSON
		var mask0 = -1
		
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					next = nullableStringAdapter.fromJson(reader)
					// Bit 0 is cleared even when the value is JSON null, so an explicit null stays
					// null instead of being replaced by the default.
					mask0 = mask0 and 0xfffffffe.toInt()
				}
				
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Example: {"next":"a"} leaves mask0 at 0xfffffffe and takes this branch. {} leaves it at
		// -1, so the else branch passes -1 and the constructor fills in its own default for next.
		if (mask0 == 0xfffffffe.toInt()) {
			return GetReviewableOptions200V1Paging(
				next = next,
			    
			)
		} else {
			// Missing properties go through the synthetic defaults constructor
			val localConstructor: Constructor<GetReviewableOptions200V1Paging> = this.constructorRef ?: GetReviewableOptions200V1Paging::class.java.getDeclaredConstructor(
						String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
				this.constructorRef = it
			}
			return localConstructor.newInstance(
				next,
				
				mask0,
				null,
				)
				}
			}
		
	
	override fun toJson(writer: JsonWriter, paging: GetReviewableOptions200V1Paging?) {
		if (paging == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		
		writer.beginObject()
		writer.name("next")
		nullableStringAdapter.toJson(writer, paging.next)
		
		writer.endObject()
	}
	
	
	/**
	 * Volatile so that a constructor cached by one thread is seen by others; a race between
	 * threads only repeats the lookup.
	 */
	@Volatile
	private var constructorRef: Constructor<GetReviewableOptions200V1Paging>? = null
	
	
	
	}
