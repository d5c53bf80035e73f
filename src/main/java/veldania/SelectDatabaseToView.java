/*
 * Entry point that starts a new instance of the same-named class in veldania.uis.other_addOrEdit.
 */
package veldania;

public class SelectDatabaseToView {

  public static void main(String[] args) {
    new veldania.uis.other_addOrEdit.SelectDatabaseToView().start();
  }
}
