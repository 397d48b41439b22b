package app.providers2;

import java.util.List;

import xb.b_2;

/**
 * Takes the resolved dependencies as an untyped list and a continuation; the result is returned as
 * a plain Object.
 */
public interface Resolver {
  Object resolve(List deps, b_2 continuation);
}
