package app.login.core;

/** Binding variable ids of the login module. */
public class BR {
  public static final int _all = 0;
  public static final int simpleLoginChecked = 1;
  public static final int viewModel = 2;
}
