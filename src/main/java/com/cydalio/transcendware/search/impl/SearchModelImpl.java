/*
 * Search model implementation with no members; it only satisfies SearchContract.Model.
 */
package com.cydalio.transcendware.search.impl;

import com.cydalio.transcendware.search.contract.SearchContract;

public class SearchModelImpl implements SearchContract.Model {
}
