/*
 * Entry point that builds a ConditionPage and passes any Throwable this raises to
 * textboxStackTrace after printing it.
 */
package veldania;

import java.io.IOException;

import veldania.functionLibrary.ConditionMakerFunctionLibrary;

public class CreateNewCondition {

  public static void main(String[] args) throws IOException {
    // Catching Throwable also covers Errors, not just exceptions.
    try {
      ConditionPage sc = new ConditionPage();
    } catch (Throwable e) {
      e.printStackTrace();
      ConditionMakerFunctionLibrary.INSTANCE.textboxStackTrace(e);
    }
  }
}
