package com.netflix.msl.client;

import com.netflix.msl.MslKeyExchangeException;
import com.netflix.msl.a.KeyRequestData;

/**
 * Null from fetchData means no key request data; failures throw instead.
 */
public interface KeyRequestDataProvider<DATA extends KeyRequestData> {
	/**
	 * <p>Fetch the key request data.</p>
	 * 
	 * @return the key request data. May be {@code null} to indicate no data.
	 * @throws MslKeyExchangeException if key request data cannot be created.
	 */
	DATA fetchData() throws MslKeyExchangeException;
}
