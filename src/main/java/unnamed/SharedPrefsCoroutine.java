/*
 * Coroutine body with three modes chosen by kind. Each mode reads the preferences selected by
 * options and keeps only the keys that ContextStoreFactory.matchesFilter accepts against the
 * optional allow list. Kind 0 removes the matching keys, kind 1 returns a map of their decoded
 * non-null values, and any other kind returns their keys as a list. create copies the fields into
 * a fresh instance with the same kind, and invoke runs that instance at once.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import android.content.SharedPreferences;

import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SharedPrefsCoroutine extends SuspendLambda implements SuspendFunction2 {
	public final int kind;
	public final SnapshotRequest request;
	public final SharedPreferencesPigeonOptions options;
	public final List allowList;

	public SharedPrefsCoroutine(SnapshotRequest request, SharedPreferencesPigeonOptions options, List allowList, Continuation continuation, int a) {
		super(2, continuation);
		this.kind = a;
		this.request = request;
		this.options = options;
		this.allowList = allowList;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		switch (this.kind) {
			case 0: {
			    List list = this.allowList;
				return new SharedPrefsCoroutine(this.request, this.options, list, continuation, 0);
			}
			case 1: {
			    List list = this.allowList;
				return new SharedPrefsCoroutine(this.request, this.options, list, continuation, 1);
			}
			default: {
			    List list = this.allowList;
				return new SharedPrefsCoroutine(this.request, this.options, list, continuation, 2);
			}
		}
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		switch (this.kind) {
			case 0:
			    var scope =  (CoroutineScope)obj;
			    ((SharedPrefsCoroutine)create(scope, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
			    // Kind 0 discards the body's result and returns Unit. The other kinds return the
			    // map or list directly.
			    return Unit.INSTANCE;
			case 1:
			    var scope0 =  (CoroutineScope)obj;
			    return ((SharedPrefsCoroutine)create(scope0, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
			default:
			    var scope1 =  (CoroutineScope)obj;
			    return ((SharedPrefsCoroutine)create(scope1, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
		}
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		// Each branch first rethrows a failed resume result through throwOnFailure, before any
		// preference is read.
		List list = this.allowList;
		switch (this.kind) {
			case 0: {
				// Removes every key that passes the filter.
				kotlin.ResultKt.throwOnFailure(obj);
				SharedPreferences sharedPreferencesF = this.request.getPreferences(this.options);
				SharedPreferences.Editor edit = sharedPreferencesF.edit();
				Objects.requireNonNull(edit);
				Map<String, ?> all = sharedPreferencesF.getAll();
				Objects.requireNonNull(all);
				// Matching keys are collected first, then removed through one editor and committed
				// with a single apply.
				ArrayList arrayList3 = new ArrayList();
				for (String key4 : all.keySet()) {
					// A null allow list passes null to the filter instead of a set.
					if (ContextStoreFactory.matchesFilter(key4, all.get(key4), list != null ? ListMerge.toSet(list) : null)) {
						arrayList3.add(key4);
					}
				}
				Iterator it = arrayList3.iterator();
				Objects.requireNonNull(it);
				while (it.hasNext()) {
					Object key5 = it.next();
					Objects.requireNonNull(key5);
					edit.remove((String) key5);
				}
				// apply commits the removals asynchronously and returns without waiting for the
				// disk write.
				edit.apply();
				return Unit.INSTANCE;
			}
			case 1: {
				// Collects the decoded non-null values of the keys that pass the filter.
				kotlin.ResultKt.throwOnFailure(obj);
				Map<String, ?> all = this.request.getPreferences(this.options).getAll();
				Objects.requireNonNull(all);
				HashMap hashMap = new HashMap();
				for (Map.Entry entry2 : all.entrySet()) {
					if (ContextStoreFactory.matchesFilter((String) entry2.getKey(), entry2.getValue(), list != null ? ListMerge.toSet(list) : null)) {
						Object value = entry2.getValue();
						// Null values are skipped even when their key matches, so such keys are
						// absent from the result.
						if (value != null) {
							Object key3 = entry2.getKey();
							// Each kept value is decoded with the request's listCodec before it is
							// stored.
							Object c = ContextStoreFactory.decodeValue(value, (MultiPurposeAdapter) this.request.listCodec);
							Objects.requireNonNull(c);
							hashMap.put(key3, c);
						}
					}
				}
				return hashMap;
			}
			default: {
				// Lists the keys that pass the filter.
				kotlin.ResultKt.throwOnFailure(obj);
				Map<String, ?> all = this.request.getPreferences(this.options).getAll();
				Objects.requireNonNull(all);
				// The LinkedHashMap keeps getAll's iteration order for the returned key list, and
				// keys cannot repeat because they come from a map.
				LinkedHashMap linkedHashMap = new LinkedHashMap();
				for (Map.Entry entry : all.entrySet()) {
					Object key = entry.getKey();
					Objects.requireNonNull(key);
					if (ContextStoreFactory.matchesFilter((String) key, entry.getValue(), list != null ? ListMerge.toSet(list) : null)) {
						linkedHashMap.put(entry.getKey(), entry.getValue());
					}
				}
				return ListMerge.toList((Iterable) linkedHashMap.keySet());
			}
		}
	}
}
