/*
 * Computes integer penalty scores for a grid of 0/1 bytes read from a b_2 argument, and a
 * predicate that tells whether one of eight mask formulas selects a cell. Each scoring method
 * reads the grid on its own and returns an int, so a caller can add the scores to compare grids.
 * The two private helpers check that a clipped stretch of a row or column holds no 1s. No state is
 * kept between calls.
 */
package com.google.zxing.z.e;

final class d_2 {

    /**
     * Returns true when no element in [from, to) equals 1, after the range is clipped to the
     * array. An empty or fully clipped range also returns true.
     */
    private static boolean g(byte[] array, int from, int to) {
        from = Math.max(from, 0);
        to = Math.min(to, array.length);
        for (int i = from; i < to; i++) {
            if (array[i] == 1)
                return false;
        }
        return true;
    }

    /**
     * Same test as g, but it walks one column down the rows, clipped to the row count.
     */
    private static boolean h(byte[][] array, int column, int from, int to) {
        from = Math.max(from, 0);
        to = Math.min(to, array.length);
        for (int i = from; i < to; i++) {
            if (array[i][column] == 1)
                return false;
        }
        return true;
    }

    /**
     * <p> 가로, 세로 방향의 같은 색 연속 구간 패널티 합
     */
    static int a(b_2 matrix) {
        return b(matrix, true) + b(matrix, false);
    }

    /**
     * <p> 한 방향으로 같은 색이 5개 이상 이어지면 (길이 - 5) + 3 점을 더한다.
     */
    private static int b(b_2 matrix, boolean isHorizontal) {
        // Horizontally, the outer index walks bits' first dimension, bounded by d(), and the inner
        // index walks the second, bounded by e(). Vertically, both are swapped.
        byte bits[][] = matrix.c();
        int width = isHorizontal ? matrix.d() : matrix.e();
        int height = isHorizontal ? matrix.e() : matrix.d();

        int score = 0;
        for (int i = 0; i < width; i++) {
            int runLength = 0;
            // -1 never equals a 0/1 bit, so the first cell of each line always starts a new run.
            byte current = -1;

            for (int j = 0; j < height; j++) {
                byte bit = isHorizontal ? bits[i][j] : bits[j][i];
                if (bit == current) {
                    runLength += 1;
                } else {
                    // A run of 7 scores 3 + (7 - 5) = 5, and runs shorter than 5 add nothing.
                    if (runLength >= 5)
                        score = score + (runLength - 5) + 3;
                    current = bit;
                    runLength = 1;
                }
            }
            // A run that reaches the end of a line has no color change after it, so it is scored
            // here.
            if (runLength >= 5)
                score = score + (runLength - 5) + 3;
        }
        return score;
    }

    /**
     * <p> 같은 색 2x2 블록마다 3점
     */
    static int c(b_2 matrix) {
        byte array[][] = matrix.c();
        int width = matrix.e();
        int height = matrix.d();
        int sum = 0;

        // Stopping one short in each direction keeps the +1 lookups in range. Overlapping blocks
        // each count, so a 3x3 single-color area gives 4 blocks, or 12 points.
        for (int y = 0; y < height - 1; y++) {
            for (int x = 0; x < width - 1; x++) {
                byte cur = array[y][x];
                if (cur == array[y][x + 1] && cur == array[y + 1][x] && cur == array[y + 1][x + 1])
                    sum++;
            }
        }
        return sum * 3;
    }

    /**
     * <p> 1:1:3:1:1 패턴 한쪽에 흰 모듈 4칸이 있으면 40점
     */
    static int d(b_2 matrix) {
        byte array[][] = matrix.c();
        int width = matrix.e();
        int height = matrix.d();
        int sum = 0;

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // find pattern
                if (x + 6 < width && array[y][x] == 1 && array[y][x + 1] == 0 && array[y][x + 2] == 1 &&
                        array[y][x + 3] == 1 && array[y][x + 4] == 1 && array[y][x + 5] == 0 && array[y][x + 6] == 1) {
                    // The four-cell window is clipped at the edges: at x = 2 only two cells are
                    // checked, and at x = 0 the empty window passes.
                    if (g(array[y], x - 4, x) || g(array[y], x + 7, x + 11))
                        sum++;
                }

                // Same check down the column, with y + 6 < height guarding the reads.
                if (y + 6 < height && array[y][x] == 1 && array[y + 1][x] == 0 && array[y + 2][x] == 1 &&
                        array[y + 3][x] == 1 && array[y + 4][x] == 1 && array[y + 5][x] == 0 && array[y + 6][x] == 1) {
                    if (h(array, x, y - 4, y) || h(array, x, y + 7, y + 11))
                        sum++;
                }
            }
        }
        return sum * 40;
    }

    /**
     * <p> 어두운 모듈 비율이 절반에서 벗어난 정도에 따른 패널티
     */
    static int e(b_2 matrix) {
        byte array[][] = matrix.c();
        int width = matrix.e();
        int height = matrix.d();
        int sum = 0;

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (array[y][x] == 1)
                    sum++;
            }
        }

        // Example: a 21 x 21 grid gives total 441. With 150 dark cells, balance = |300 - 441| =
        // 141, 1410 / 441 = 3, and the result is 30. With 200 dark cells, 410 / 441 truncates to
        // 0. A zero dimension divides by zero and throws ArithmeticException.
        int total = matrix.d() * matrix.e();
        int balance = Math.abs(sum * 2 - total);
        return balance * 10 / total * 10;
    }

    /**
     * <p> 마스크 패턴이 (x, y) 위치에 적용되면 true
     */
    static boolean f(int maskPattern, int x, int y) {
        int result;
        // Each case builds an int that is 0 exactly when the cell is selected. For example,
        // pattern 3 at x = 1, y = 2 gives 3 % 3 = 0, so the result is true.
        switch (maskPattern) {
            case 0:
                result = (y + x) & 0x1;
                break;
            case 1:
                result = y & 0x1;
                break;
            case 2:
                result = x % 3;
                break;
            case 3:
                result = (y + x) % 3;
                break;
            case 4:
                result = ((y / 2) + (x / 3)) & 0x1;
                break;
            // For x = 2, y = 3: temp = 6, and (6 & 1) + 6 % 3 = 0, so the cell is selected.
            case 5: {
                int temp = y * x;
                result = (temp & 0x1) + (temp % 3);
            }
            break;
            case 6: {
                int temp = y * x;
                result = ((temp & 0x1) + (temp % 3)) & 0x1;
            }
            break;
            case 7: {
                int temp = y * x;
                result = (((temp % 3) + ((y + x) & 0x1)) & 0x1);
            }
            break;
            // Patterns outside 0..7 throw instead of returning false.
            default:
                throw new IllegalArgumentException("Invalid mask pattern: " + maskPattern);
        }
        return (result == 0);
    }

}
